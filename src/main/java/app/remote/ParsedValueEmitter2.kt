/*
 * Fetches through ItemRequest, parses the JSON into ResponseModel<CartModel> and emits it; fetch
 * failures propagate untouched because the call is outside the try.
 */
package app.remote

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject
import app.data.ThrowableMapper
import app.logging.SentryLogger

class ParsedValueEmitter2(
    private val source: ItemRequest,
    private val value: yi.j_2<Any?>,
) {

    suspend operator fun invoke() {
        val cart = this.source.invoke() as com.google.gson.p_2?

        try {
            // Captures the same type as ParsedValueEmitter's anonymous token.
            val typeToken = CartResponseType4()
            value.emit(Gson().fromJson(cart, typeToken.type))

            return
        } catch (error: Throwable) {
            when (error) {
                is JsonSyntaxException -> {
                    // A bad payload is logged at WARNING with the raw JSON attached, then
                    // rethrown.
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
                    // Any other error is passed to ThrowableMapper, yet the original error is
                    // rethrown.
                    ThrowableMapper.mapToApplicationError(error)
                    error.message

                    throw error
                }
            }
        }
    }

}
