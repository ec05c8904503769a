/*
 * Waits on a value loaded from the repository's config store, converts it to Long, and requests
 * getBuyAsGift with it.
 */
package app.remote

import app.flow.FlowUtils
import com.google.gson.JsonObject

class DelayedRetryAction(private val owner: CartRepository) {
    suspend operator fun invoke(): JsonObject {
        val api = owner.cartApi
        val id = FlowUtils.awaitValue(owner.configStore.load()).toLong()
        return api.getBuyAsGift(id)
    }
}
