package api

import backend.StoreBackend
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's CartApi over the backend stand-in: a cart built with options and a coupon reads back into the app's CartModel. */
class StoreApiRoundTripTest {
    private val cartApi = Retrofit.Builder().baseUrl("http://127.0.0.1:${StoreBackend.start(0)}/store/v1/")
        .addConverterFactory(GsonConverterFactory.create()).build().create(CartApi::class.java)

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun cartWithOptionsAndCouponReadsBackIntoCartModel() = runBlocking {
        val cartId = cartApi.generateCart().getAsJsonObject("data").get("id").asLong
        // 2 x beans at 50 with the 1kg weight (+110) and ground (+5): 330; capsules on sale at 30 less the offer's 25%: 352.50 (of 360), less 10%.
        cartApi.addCartItem(cartId, 101, hashMapOf("quantity" to 2, "options" to mapOf("1" to 12, "2" to listOf(21))))
        cartApi.quickAddCartItem(cartId, 102, hashMapOf("quantity" to 1))
        cartApi.addCartCoupon(cartId, hashMapOf("coupon" to "save10"))

        val cart = Gson().fromJson<ResponseModel<CartModel>>(cartApi.getCart(cartId), object : TypeToken<ResponseModel<CartModel>>() {}.type).data!!
        val items = cart.items!!
        assertEquals(listOf(2, 1), items.map { it.quantity })
        assertEquals(listOf(165.0, 30.0), items.map { it.price?.amount })
        assertEquals(listOf("1kg", "Ground"), items[0].selectedOptions.map { it.valueName })
        assertEquals(listOf("Weight", "Grind", "Note"), items[0].getOptions().map { it.name })
        assertEquals(360.0, cart.cartTotalBeforeDiscount!!.amount!!, 0.001)
        assertEquals(317.25, cart.cartTotal!!.amount!!, 0.001)
        assertEquals(22.5, items[1].discountDetails!!.specialPrice!!.amount!!, 0.001)
        assertEquals(CartModel.CouponType.Percentage, cart.coupon!!.type)
    }
}
