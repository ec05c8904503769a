package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Comment
import com.elmerio.models.ResponseListModel

/**
 * Type token that lets Gson deserialize ResponseListModel of Comment generically.
 */
class CommentListResponseType3 : TypeTokenBase<ResponseListModel<Comment>>()
