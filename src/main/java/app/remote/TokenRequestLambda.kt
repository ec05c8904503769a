/*
 * Sends the given token to the store API's registerOneSignal call under the key "token".
 */
package app.remote

class TokenRequestLambda(private val service: StoreRepository, private val token: String) {
    suspend operator fun invoke(): Any? = service.storeApi.registerOneSignal(hashMapOf("token" to token))
}
