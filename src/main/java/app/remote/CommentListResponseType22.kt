/*
 * Gson type token for ResponseListModel<Comment>, identical to CommentListResponseType2's type.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

class CommentListResponseType22 : TypeToken<ResponseListModel<Comment>>()
