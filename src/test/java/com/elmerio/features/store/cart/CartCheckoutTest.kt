/*
 * Exercises the cart view model's quantity and coupon calls in a started app against a local store
 * backend. The test compares what the view model emits on uiActions with the cart read back
 * through the account repository. Each test first points AppStyleConfig.baseUrl at the backend's
 * port, starts the main activity and adds one product to the kept cart.
 */
package com.elmerio.features.store.cart

import androidx.lifecycle.ViewModelProvider
import app.cart.CartItemsLoaded
import app.cart.PostAddCouponSuccess
import app.data.ShowErrorMessageEvent
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cart's jobs in the started app, through the cart's view model (what the cart screen calls):
 * a new quantity and a coupon reach the stand-in's cart and come back with its total.
 */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutTest {

    @After
    fun stop() = StoreBackend.stop()

    /**
     * get() re-reads the running application's component on every access.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
    private val carts get() = component.provideAccountRepository()

    /** The started app, its cart holding one piece of product 102; returns the cart's id. */
    private fun startWithCart(): Pair<MainActivity, Long> {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        return activity to addProductToKeptCart()
    }

    @Test
    fun changingTheQuantityUpdatesTheStandInsCartAndItsTotal() {
        val (activity, _) = startWithCart()
        val viewModel = ViewModelProvider(activity)[CartViewModel::class.java]
        // This blocks for the repository's first emission, and the !! fails the test if there is
        // no cart or no data.
        val cart = { runBlocking { carts.getCart().first()!!.data!! } }
        // single() fails unless the cart holds exactly one line.
        val item = cart().items!!.single()

        viewModel.applyCartUpdate(item.id!!, 3, "", arrayListOf<Any>())
        // Once the emitted state shows quantity 3, the backend's own total is compared with the
        // total the view model emitted.
        runLooperUntil { (viewModel.uiActions.value as? CartItemsLoaded)?.cartItems?.items?.single()?.quantity == 3 }
        assertEquals(listOf(3), cart().items!!.map { it.quantity })
        assertEquals(cart().cartTotal!!.amount, (viewModel.uiActions.value as CartItemsLoaded).cartItems.cartTotal!!.amount)
    }

    @Test
    fun aSeededCouponIsAppliedAndAWrongOneIsRefused() {
        val (activity, _) = startWithCart()
        val viewModel = ViewModelProvider(activity)[CartViewModel::class.java]

        // uiActions holds only the latest event, so the wait below succeeds only once the success
        // event replaces this error.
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
