/*
 * Turns error HTTP statuses into thrown ApplicationError exceptions, so callers see a failure
 * instead of a response. Statuses 300..499 are typed from ErrorType.Network.ClientSide, with a
 * message and extra data parsed from the body. Statuses of 500 and above become ServerSideError,
 * and anything below 300 is returned untouched. A 403 body is also logged to the user preferences
 * store in the background.
 */
package com.elmerio.domain.responseHandler

import com.elmerio.models.BaseModel
import com.elmerio.models.ErrorData
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.datastore.UserPreferencesRepository
import kotlin.text.Charsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ExceptionInterceptor(val userDataStore: UserPreferencesRepository) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()

        val response = chain.proceed(request)
        val code = response.code

        when (code) {
            in 300..499 -> {
                // bytes() reads and consumes the whole body, so it is read before the response is
                // closed; a 303 is thrown here too rather than returned.
                val error = response.body!!.bytes().toString(Charsets.UTF_8)
                // Statuses with no ClientSide entry, e.g. 405, fall back to
                // UnexpectedResponseCode.
                val statusErrorType = ErrorType.Network.ClientSide.fromStatusCode(code)
                val e  =getErrorData(error,statusErrorType?: ErrorType.Network.UnexpectedResponseCode,code,request)
                response.close()
                if (code == 403) {
                    logError(error, request.url.toString(), request.method, code.toString())
                }
                throw e

            }
        }
        when (code) {
            in ErrorType.Network.ServerSideError.codeRange -> {
                // A blank status message is stored as null.
                val e = ApplicationError(
                    response.message.takeIf { it != ""},
                    errorType = ErrorType.Network.ServerSideError)
                response.close()
                throw e

            }
        }

        return response
    }

    /**
     * Logging runs on this scope, so it outlives the request; with SupervisorJob, one failing log
     * call does not cancel the others.
     */
    val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun logError(body: String, url: String, method: String, code: String, message: String? = null) {
        viewScope.launch {
            userDataStore.logRequestError(body, url, method, code, message)
        }

    }

    private fun getErrorData(error:String, type: ErrorType, code:Int, request: Request ): ApplicationError {

        // URL rules override the status mapping: a 404 on a URL containing "assign" becomes
        // CartAssignIssue, and a 409 on one containing "like" (which "unlike" also contains)
        // becomes Conflict.
        val errorType = if(request.url.toString().contains("assign")&& code == 404)
             ErrorType.Network.ClientSide.CartAssignIssue
        else if((request.url.toString().contains("like") || request.url.toString().contains("unlike")) && code == 409) {
            ErrorType.Network.ClientSide.Conflict
        } else type

        // endpoint keeps the URL with a fixed base prefix removed and feeds the exception message.
        val applicationError = ApplicationError(
            errorCode = code,
            errorType = errorType,
            endpoint = request.url.toString().removePrefix("https://api.shop.example/store/v1/")
        )

        // A body that is not the expected JSON leaves errorMessage null, and the exception is
        // swallowed.
        try {
            applicationError.apply {
                errorMessage = Gson().fromJson(error, BaseModel::class.java).error.getAsObject<BaseModel.Error>()?.getArrayErrorMessages()
            }
        }catch (_:Throwable){}

        try {
           applicationError.apply {
                // Only a 401 (AuthError) gets ErrorData(true); a 303 gets data.cart_id as
                // newCartId, and a missing field or bad body leaves errorData null.
                errorData = if (errorType == ErrorType.Network.ClientSide.AuthError){
                    ErrorData(true)
                }else if (code == 303){
                    val data = Gson().fromJson(error, JsonObject::class.java).getAsJsonObject("data")
                    val id = data.get("cart_id").asLong
                    ErrorData(newCartId = id)
                }else null
            }
        }catch (_:Throwable){}

        return applicationError
    }
}
