/*
 * Cancels the order with the given id through the orders repository's API.
 */
package app.remote

suspend fun SingleIdRequest(repository: OrdersRepository, orderId: Long): Any? {
    return repository.api.cancelOrder(orderId)
}
