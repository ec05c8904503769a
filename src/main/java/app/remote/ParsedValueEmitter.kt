/*
 * Fetches the cart through FetchLambda, parses the JSON into ResponseModel<CartModel> with Gson
 * and emits it to the collector. The fetch sits before the try, so its failures propagate without
 * logging or mapping.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import io.sentry.SentryLevel
import org.json.JSONObject

class ParsedValueEmitter(
    private val source: FetchLambda,
    private val value: yi.j_2<Any?>,
) {

    suspend operator fun invoke() {
        val cart = this.source.invoke() as com.google.gson.p_2?

        try {
            val typeToken = object : TypeToken<ResponseModel<CartModel>>() {}
            value.emit(Gson().fromJson(cart, typeToken.type))

            return
        } catch (error: Throwable) {
            when (error) {
                is JsonSyntaxException -> {
                    // Syntax errors, thrown while parsing, are logged at WARNING with the raw
                    // response as payload, then rethrown.
                    SentryLogger.captureWithPayload(
                        error,
                        JSONObject(cart.toString()),
                        null,
                        SentryLevel.WARNING,
                        error
                    )

                    throw error
                }
                else -> {
                    // Other errors, including ones thrown by emit, go through ThrowableMapper, but
                    // the original error is what propagates.
                    ThrowableMapper.mapToApplicationError(error)
                    error.message

                    throw error
                }
            }
        }
    }

}
