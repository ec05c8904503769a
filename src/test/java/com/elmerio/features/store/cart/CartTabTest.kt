package com.elmerio.features.store.cart

import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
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

/**
 * The cart tab of the started app: it lists the stand-in's cart (the item's row, the cart's total
 * on the total bar), and its complete-order button opens the payment sheet on the cart's checkout page.
 */
@RunWith(RobolectricTestRunner::class)
class CartTabTest {

    @After
    fun stop() = StoreBackend.stop()

    private val component get() = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent

    @Test
    fun cartTabShowsTheStandInsCartAndChecksOut() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val cartId = addProductToKeptCart()
        val carts = component.provideAccountRepository()
        val total = runBlocking { carts.getCart().first()!!.data!!.cartTotal!!.amount!! }

        // The tab host's cart tab.
        val tab = CartTab(activity)
        val cart = { tab.screen }
        val row = { tab.row }
        runLooperUntil { row() != null }
        assertEquals("Espresso Capsules", row()!!.binding.titleText.text.toString())
        val totalText = cart()!!.binding!!.cartTotal.binding.subtitleView.text.toString()
        assertTrue(totalText, totalText.contains(total.toInt().toString()))
        assertTrue(totalText, totalText.contains("SAR"))

        // Complete order: the payment sheet opens on the cart's checkout page.
        cart()!!.binding!!.cartTotal.binding.button.performClick()
        runLooperUntil { shown(cart()!!.childFragmentManager, PaymentSheetFragment::class.java) != null }
        val sheet = shown(cart()!!.childFragmentManager, PaymentSheetFragment::class.java)!!
        assertTrue(sheet.arguments!!.getString("payment_url")!!.endsWith("checkout/$cartId"))
    }
    @Test
    fun aRowsRemoveButtonAsksThenTakesTheItemOffTheCart() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        addProductToKeptCart()
        val carts = component.provideAccountRepository()
        val items = { runBlocking { carts.getCart().first()?.data?.items.orEmpty() } }

        val tab = CartTab(activity)
        val cart = { tab.screen }
        val row = { tab.row }
        runLooperUntil { row() != null }

        // The row's remove button opens the delete sheet; confirming takes the item off the stand-in's cart.
        row()!!.binding.iconPrimary.performClick()
        val sheet = { shown(cart()!!.childFragmentManager, DeleteCartProductSheetFragment::class.java) }
        runLooperUntil { sheet()?.binding != null }
        sheet()!!.binding!!.secondText.performClick()
        runLooperUntil { items().isEmpty() }
        assertEquals(emptyList<Any>(), items())
    }
}
