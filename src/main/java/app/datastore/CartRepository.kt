package app.datastore

import com.google.gson.Gson
import com.elmerio.models.GenerateCart
import flow.FlowUtils

class CartRepository(private val dataStore: DataStoreManager) {

    val gson = Gson()

    fun cartFlow(): LanguageFlow = LanguageFlow(
        dataStore.observeValue(DataStoreManager.cart, ""),
        this,
        2
    )

    fun cartItemsFlow(): Config = Config(cartFlow(), 1)

    suspend fun clearCart() {
        // Saving the empty string makes cartFlow treat the cart as absent.
        dataStore.saveValue(DataStoreManager.cart, "")
    }

    suspend fun saveCart(generateCart: GenerateCart) {
        dataStore.saveValue(DataStoreManager.cart, gson.toJson(generateCart))
        DataStoreManager.appAds
    }

    suspend fun setCartId(cart: Long) {
        (FlowUtils.first(cartFlow()) ?: GenerateCart()).apply {
            cartId = cart
            assign = true
            saveCart(this)
        }
    }

    suspend fun updateCartCount(quantity: Int?, add: Boolean) {
        (FlowUtils.first(cartFlow()) ?: GenerateCart()).apply {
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
