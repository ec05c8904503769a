package api

import app.datastore.CartRepository as CartDataStore
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import app.blogarticle.state.BlogArticleResponseHandler
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.models.CartModel
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The repositories the app's component builds (its Retrofit, client and interceptors, the kept cart's id from the
 * cart data store) over the backend stand-in: a cart built with options and a coupon reads back into the app's CartModel.
 */
@RunWith(RobolectricTestRunner::class)
class StoreApiRoundTripTest {
    init { AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/" }
    private val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun cartWithOptionsAndCouponReadsBackIntoCartModel() = call {
        val carts = component.provideAccountRepository()
        (component.cartDataStoreProvider.get() as CartDataStore).saveCart(carts.generateCart().first()!!.data!!)
        // 2 x beans at 50 with the 1kg weight (+110) and ground (+5): 330; capsules on sale at 30 less the offer's 25%: 352.50 (of 360), less 10%.
        carts.addCartItem(101, hashMapOf("quantity" to 2, "options" to mapOf("1" to 12, "2" to listOf(21)))).first()
        carts.quickAdd(102).first()
        carts.addCoupon("save10").first()

        val cart = carts.getCart().first()!!.data!!
        val items = cart.items!!
        assertEquals(listOf(2, 1), items.map { it.quantity })
        assertEquals(listOf(50.0, 30.0), items.map { it.price?.amount })
        assertEquals(listOf("1kg", "Ground"), items[0].selectedOptions.map { it.valueName })
        assertEquals(listOf("Weight", "Grind", "Note"), items[0].getOptions().map { it.name })
        assertEquals(360.0, cart.cartTotalBeforeDiscount!!.amount!!, 0.001)
        assertEquals(317.25, cart.cartTotal!!.amount!!, 0.001)
        assertEquals(22.5, items[1].discountDetails!!.specialPrice!!.amount!!, 0.001)
        assertEquals(CartModel.CouponType.Percentage, cart.coupon!!.type)
    }

    @Test
    fun quantityChangeSendsTheOptionsBackAsTheCartReadThem() = call {
        val carts = component.provideAccountRepository()
        (component.cartDataStoreProvider.get() as CartDataStore).saveCart(carts.generateCart().first()!!.data!!)
        val item = carts.addCartItem(101, hashMapOf("quantity" to 1, "options" to mapOf("1" to 12))).first()!!.data!!.items!!.single()
        // The cart screen sends the item's options as it read them: the weight's value 12 comes back as 12.0.
        val changed = carts.updateCartItem(item.id, hashMapOf("quantity" to 3, "notes" to "", "options" to item.selectedOptions)).first()!!.data!!.items!!.single()
        assertEquals(3, changed.quantity)
        assertEquals(listOf("1kg"), changed.selectedOptions.map { it.valueName })
    }

    @Test
    fun blogCommentAnswerIsReadAsTheArticleScreenReadsIt() {
        signInSeededCustomer()
        val store = component.provideStoreSettingsRepository()
        val answer = call { store.addArticleComment(1, "Lovely guide").first() }
        // The article screen's handler reads the answer's data as a BaseModel.
        BlogArticleResponseHandler(BlogArticleViewModel(store), 2).invoke(answer)
        assertEquals(true, answer?.success)
    }

    @Test
    fun storeSettingsCarryTheMaintenancePageTexts() = call {
        val settings = component.provideStoreSettingsRepository().fetchStore(true).first()!!.data!!
        assertEquals("We will be back soon", settings.maintenance2?.title)
    }
}
