/*
 * Captures ResponseModel<SendCommentResponse> as a Gson TypeToken, keeping its generic argument.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.ResponseModel
import com.elmerio.models.SendCommentResponse

class SendCommentResponseTypeAlt : TypeToken<ResponseModel<SendCommentResponse>>()
