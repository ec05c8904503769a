package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.ResponseModel
import com.elmerio.models.SendCommentResponse

/**
 * Subclassing captures the full generic type so Gson can deserialize the nested response model.
 */
class SendCommentResponseType : TypeTokenBase<ResponseModel<SendCommentResponse>>()
