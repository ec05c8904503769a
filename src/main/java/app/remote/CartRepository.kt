package app.remote

import api.CartApi
import api.ProductApi
import app.data.CustomFieldMapper
import app.datastore.UserPreferencesRepository
import com.elmerio.models.CartLatestType
import com.elmerio.models.CartModel
import com.elmerio.models.GenerateCart
import com.elmerio.models.ResponseModel
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Remote cart calls; the id of the current cart comes from the cart data store.
 */
class CartRepository(
    @JvmField val cartApi: CartApi,
    @JvmField val productApi: ProductApi,
    @JvmField val cartDataStore: app.datastore.CartRepository,
    @JvmField val userDataStore: UserPreferencesRepository,
) : CustomFieldMapper() {

    /** The stored cart with its items. */
    fun getCart(): Flow<ResponseModel<CartModel>?> =
        toFlow(null, null) { cartApi.getCart(cartDataStore.cartItemsFlow().first()) }

    /** Gives the guest cart [cartId] to the signed-in user, merged with the user's own cart. */
    fun assignCart(cartId: Long): Flow<ResponseModel<GenerateCart>?> =
        toFlow(null, null) { cartApi.assignCart(cartId, true) }

    /** The latest cart of the user for the given source. */
    fun getLatestCart(type: CartLatestType): Flow<ResponseModel<GenerateCart>?> =
        toFlow(null, null) { CartLatestLambda(this, type).invoke() as JsonElement }
}
