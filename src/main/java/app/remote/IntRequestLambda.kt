package app.remote

internal class IntRequestLambda(
    private val mode: Int,
    private val pointsService: OrdersRepository
) : suspend (Int, Int) -> Any? {
    /**
     * The second argument is never read; only the page selects the results.
     */
    override suspend fun invoke(page: Int, requestId: Int): Any? {
        // Mode 0 lists all orders; any other value lists only pending orders.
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
