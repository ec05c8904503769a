package com.elmerio.features.store.cart

import api.CartApi
import api.ProductApi
import app.datastore.CartRepository as CartDataStore
import app.datastore.UserPreferencesRepository
import app.remote.CartRepository
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.models.CartLatestType
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The cart the store hands out becomes the cart the app keeps: its id comes through the app's cart
 * repository into the cart data store, and the cart read back by that id holds the item put in it.
 */
@RunWith(RobolectricTestRunner::class)
class CartLatestTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun theStoresLatestCartIsTheCartTheAppKeeps() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val cartDataStore = component.cartDataStoreProvider.get() as CartDataStore
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${StoreBackend.start(0)}/store/v1/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        val cartApi = retrofit.create(CartApi::class.java)
        val repository = CartRepository(cartApi, retrofit.create(ProductApi::class.java), cartDataStore,
            component.userDataStoreProvider.get() as UserPreferencesRepository)
        // A guest's latest cart is a new one; the app keeps its id and reads the cart back by it.
        val latest = repository.getLatestCart(CartLatestType.NEW_CART).first()!!.data!!
        cartDataStore.saveCart(latest)
        cartApi.quickAddCartItem(latest.cartId, 102, hashMapOf("quantity" to 1))
        val cart = repository.getCart().first()!!.data!!

        assertEquals(latest.cartId, cartDataStore.cartItemsFlow().first())
        assertEquals(listOf(1), cart.items!!.map { it.quantity })
    }
}
