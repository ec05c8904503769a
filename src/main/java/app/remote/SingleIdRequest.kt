package app.remote

/**
 * Cancels the order with this id and returns the API result as is.
 */
suspend fun SingleIdRequest(repository: OrdersRepository, orderId: Long): Any? {
    val service = repository.api
    return service.cancelOrder(orderId)
}
