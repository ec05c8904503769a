/*
 * Captures the generic type of a comment list response for Gson parsing.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

class CommentListTypeToken2 : TypeToken<ResponseListModel<Comment>>() {}
