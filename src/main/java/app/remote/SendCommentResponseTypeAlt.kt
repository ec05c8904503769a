package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.ResponseModel
import com.elmerio.models.SendCommentResponse

/**
 * A second token for the same comment response type; both yield equal types.
 */
class SendCommentResponseTypeAlt : TypeTokenBase<ResponseModel<SendCommentResponse>>()
