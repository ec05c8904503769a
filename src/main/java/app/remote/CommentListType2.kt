/*
 * Captures ResponseListModel<Comment> so Gson can parse a list response of comments.
 */
package app.remote

import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class CommentListType2 : TypeToken<ResponseListModel<Comment>>()
