package com.elmerio.features.store.cart

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.cart.CartItemsLoaded
import app.cart.PostAddCouponSuccess
import app.data.ShowErrorMessageEvent
import app.ralbeza.NavigateToCheckout
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.CartModel
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.CartItemsRepository

/**
 * The cart's jobs in the started app, through the cart's view model (what the cart screen calls)
 * and the sheets the cart opens: checkout asks the stand-in for the cart's next step and the
 * payment sheet opens on its checkout page; the delete sheet's confirm takes the item off the
 * stand-in's cart; a new quantity and a coupon reach the stand-in's cart and come back with its total.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest {

    @After
    fun stop() = StoreBackend.stop()

    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
    private val carts get() = component.provideAccountRepository()

    /** The started app, its cart holding one piece of product 102; returns the cart's id. */
    private fun startWithCart(): Pair<MainActivity, Long> {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        return activity to addProductToKeptCart()
    }

    @Test
    fun checkoutOpensThePaymentSheetOnTheCartsCheckoutPage() {
        val (activity, cartId) = startWithCart()
        val viewModel = ViewModelProvider(activity)[CartViewModel::class.java]
        viewModel.checkout()
        runLooperUntil { viewModel.uiActions.value is NavigateToCheckout }
        val url = (viewModel.uiActions.value as NavigateToCheckout).url
        assertTrue(url, url.endsWith("checkout/$cartId"))

        // The payment sheet, opened as the cart opens it on NavigateToCheckout, loads that page.
        val sheet = PaymentSheetFragment().apply {
            arguments = bundleOf("payment_url" to url, "with_generate_new_cart" to true, "cart_model" to CartModel())
        }
        sheet.show(activity.supportFragmentManager, "PaymentSheetFragment")
        runLooperUntil { sheet.binding?.webView != null }
        assertEquals(url, shadowOf(sheet.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun confirmingTheDeleteSheetTakesTheItemOffTheCart() {
        val (activity, _) = startWithCart()
        val viewModel = ViewModelProvider(activity)[CartViewModel::class.java]
        val items = { runBlocking { carts.getCart().first()?.data?.items.orEmpty() } }
        val itemId = items().single().id!!

        val sheet = DeleteCartProductSheetFragment().apply {
            cartRepository = CartItemsRepository { viewModel.removeCartItem(itemId) }
        }
        sheet.show(activity.supportFragmentManager, "DeleteCartProductSheetFragment")
        runLooperUntil { sheet.binding != null }
        sheet.binding!!.secondText.performClick()
        runLooperUntil { items().isEmpty() }
        assertEquals(emptyList<Any>(), items())
    }

    @Test
    fun changingTheQuantityUpdatesTheStandInsCartAndItsTotal() {
        val (activity, _) = startWithCart()
        val viewModel = ViewModelProvider(activity)[CartViewModel::class.java]
        val cart = { runBlocking { carts.getCart().first()!!.data!! } }
        val item = cart().items!!.single()

        viewModel.applyCartUpdate(item.id!!, 3, "", arrayListOf<Any>())
        runLooperUntil { (viewModel.uiActions.value as? CartItemsLoaded)?.cartItems?.items?.single()?.quantity == 3 }
        assertEquals(listOf(3), cart().items!!.map { it.quantity })
        assertEquals(cart().cartTotal!!.amount, (viewModel.uiActions.value as CartItemsLoaded).cartItems.cartTotal!!.amount)
    }

    @Test
    fun aSeededCouponIsAppliedAndAWrongOneIsRefused() {
        val (activity, _) = startWithCart()
        val viewModel = ViewModelProvider(activity)[CartViewModel::class.java]

        viewModel.applyCoupon("NOPE")
        runLooperUntil { viewModel.uiActions.value is ShowErrorMessageEvent }
        assertEquals("The coupon code is not valid", (viewModel.uiActions.value as ShowErrorMessageEvent).error?.errorMessage)

        viewModel.applyCoupon("FLAT20")
        runLooperUntil { viewModel.uiActions.value is PostAddCouponSuccess }
        val applied = runBlocking { carts.getCart().first()!!.data!! }
        assertEquals("FLAT20", applied.coupon?.name)
        assertEquals(applied.cartTotal!!.amount, (viewModel.uiActions.value as PostAddCouponSuccess).cartItems.cartTotal!!.amount)
    }
}
