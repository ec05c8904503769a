package app.remote

/** Loads the first page of orders. */
class FetchPageLambda3(val receiver: OrdersRepository) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // Page numbers start at 1 here, so this is always the first page.
        return receiver.api.getOrders(1)
    }
}
