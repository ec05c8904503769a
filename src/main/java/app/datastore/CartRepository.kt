package app.datastore

import com.google.gson.Gson
import com.elmerio.models.GenerateCart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CartRepository(private val dataStore: DataStoreManager) {

    val gson = Gson()

    // An empty string means no cart is stored and emits null.
    fun cartFlow(): Flow<GenerateCart?> = dataStore.observeValue(DataStoreManager.cart, "").map { json ->
        if (json.length != 0) gson.fromJson(json, GenerateCart::class.java) else null
    }

    fun cartItemsFlow(): Flow<Long> = cartFlow().map { it?.cartId ?: 0L }

    fun cartIdFlow(): Flow<Long> = cartItemsFlow()

    suspend fun clearCart() {
        // Saving the empty string makes cartFlow treat the cart as absent.
        dataStore.saveValue(DataStoreManager.cart, "")
    }

    /**
     * The cart is written one change at a time: a count update reads and writes the kept cart under
     * the same lock as a save, so it never writes back a cart read before another cart was saved.
     */
    private val writes = Mutex()

    suspend fun saveCart(generateCart: GenerateCart) = writes.withLock { write(generateCart) }

    private suspend fun write(generateCart: GenerateCart) {
        dataStore.saveValue(DataStoreManager.cart, gson.toJson(generateCart))
        DataStoreManager.appAds
    }

    suspend fun setCartId(cart: Long) = writes.withLock {
        (cartFlow().first() ?: GenerateCart()).apply {
            cartId = cart
            isAssign = true
            write(this)
        }
    }

    /** A cart the store sent the app on to (a 303): not yet assigned, so a sign-in assigns it to the customer. */
    suspend fun saveCartId(cart: Int) = writes.withLock {
        (cartFlow().first() ?: GenerateCart()).apply {
            cartId = cart.toLong()
            isAssign = false
            // The count kept was the earlier cart's; the new cart's own count follows once it is loaded.
            count = 0
            write(this)
        }
    }

    suspend fun updateCartCount(quantity: Int?, add: Boolean) = writes.withLock {
        (cartFlow().first() ?: GenerateCart()).apply {
            // An explicit quantity wins; otherwise count moves by one, e.g. 3 becomes 4 on add and
            // 2 otherwise, with no lower bound.
            count = quantity ?: if (add) {
                count.inc()
            } else {
                count.dec()
            }
            write(this)
        }
    }
}
