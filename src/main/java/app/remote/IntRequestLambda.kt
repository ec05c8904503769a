/*
 * Suspending page loader over the orders API that chooses between two endpoints by mode.
 */
package app.remote

import com.google.gson.JsonElement

internal class IntRequestLambda(
    private val mode: Int,
    private val pointsService: OrdersRepository
) : suspend (Int, Int) -> JsonElement {
    override suspend fun invoke(page: Int, requestId: Int): JsonElement {
        // Mode 0 requests every order for the page, and any other value requests only pending
        // ones, so mode 1 and mode 7 behave the same.
        when (mode) {
            0 -> {
                return pointsService.api.getOrders(page)
            }

            else -> {
                return pointsService.api.getOrdersByStatus("pending", page)
            }
        }
    }
}
