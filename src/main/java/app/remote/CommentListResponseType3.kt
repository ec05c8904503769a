/*
 * Captures ResponseListModel<Comment> so Gson can deserialize a list of comments.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

class CommentListResponseType3 : TypeToken<ResponseListModel<Comment>>()
