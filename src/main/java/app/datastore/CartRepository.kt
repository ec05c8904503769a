package app.datastore

import com.google.gson.Gson
import com.elmerio.models.GenerateCart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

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

    suspend fun saveCart(generateCart: GenerateCart) {
        dataStore.saveValue(DataStoreManager.cart, gson.toJson(generateCart))
        DataStoreManager.appAds
    }

    suspend fun setCartId(cart: Long) {
        (cartFlow().first() ?: GenerateCart()).apply {
            cartId = cart
            isAssign = true
            saveCart(this)
        }
    }

    suspend fun updateCartCount(quantity: Int?, add: Boolean) {
        (cartFlow().first() ?: GenerateCart()).apply {
            // An explicit quantity wins; otherwise count moves by one, e.g. 3 becomes 4 on add and
            // 2 otherwise, with no lower bound.
            count = quantity ?: if (add) {
                count.inc()
            } else {
                count.dec()
            }
            saveCart(this)
        }
    }
}
