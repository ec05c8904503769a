/*
 * Fetches getCartBookingProduct for the timestamp through the owner's productApi, passing a value
 * built from configProvider as the second argument only when refresh is set, and null otherwise.
 */
package app.remote

import yi.p0_2

class ConditionalCacheFetcher(private val owner: CategoriesRepository, private val timestamp: Long, private val refresh: Boolean) {
    suspend operator fun invoke(): Any? {
        val productApi = owner.productApi
        val currentTime = if (refresh) p0_2.n(owner.configProvider.get()) else null
        return productApi.getCartBookingProduct(timestamp, currentTime)
    }
}
