package com.elmerio.features.store.cart.subControllers

import app.cart.RequestSpecialPriceSuccess
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.cart.addProductToKeptCart
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/**
 * The cart's special-price sheet, shown in the started app for a signed-in customer whose cart
 * holds product 102: its request button asks the stand-in for a price quote of the cart, which
 * the stand-in answers with the order it made of the cart's items.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SpecialPriceSheetTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun theRequestButtonAsksTheStandInForAPriceQuoteOfTheCart() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        addProductToKeptCart()

        val sheet = SpecialPriceSheetFragment()
        sheet.show(activity.supportFragmentManager, "SpecialPriceSheetFragment")
        runLooperUntil { sheet.binding != null }
        com.elmerio.features.store.CatalogSupport.picture(sheet.requireDialog().window!!.decorView, "special-price-sheet")
        // The sheet's own binding gives its title and buttons the store's words.
        assertEquals(listOf("Request a price quote", "Confirm", "Cancel"),
            listOf(sheet.binding!!.quote.priceText.text.toString(), sheet.binding!!.actionButton.text, sheet.binding!!.btnCancel.text.toString()))
        sheet.binding!!.actionButton.performClick()
        runLooperUntil { sheet.viewModel.uiActions.value is RequestSpecialPriceSuccess }

        val quote = (sheet.viewModel.uiActions.value as RequestSpecialPriceSuccess).quote
        val order = runBlocking { component.provideConfigRepository().getOrderDetails(quote.orderId).first()!!.data!! }
        assertEquals(quote.orderId, order.id)
        assertEquals(listOf(102L), order.items!!.map { it.product?.id })
    }
}
