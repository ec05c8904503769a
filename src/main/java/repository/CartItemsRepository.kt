package repository

/** Takes a cart item off the cart once the user confirms it in the delete sheet. */
fun interface CartItemsRepository {
    fun onRemoveCartProduct(id: String)
}
