/*
 * Suspending call that adds items to the cart through the repository's API.
 */
package app.remote

import flow.FlowUtils

internal class SubmitRequestLambda(
    private val requestFactory: CartRepository,
    private val timestamp: Long,
    private val pageNumber: Int,
    private val itemList: ArrayList<Any?>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val requestSender = requestFactory.api
        // The token is derived from this config, and the timestamp value is sent as storeId. The
        // body is built from the page number, an empty string, the item list and null.
        val config = requestFactory.dataStore.getConfig()
        return requestSender.addCartItem(
            token = FlowUtils.getToken(config),
            storeId = timestamp,
            body = CartRepository.createRequestMap(pageNumber, "", itemList, null)
        )
    }
}
