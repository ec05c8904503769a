/*
 * Two Robolectric tests, each against its own local StoreBackend, place an order through the app's
 * Retrofit instance, open the order details screen with that order's id and press one control on
 * it. The first places a quick checkout, presses returnOrder and expects the invoice fragment's
 * WebView to have loaded the order's invoice_link. The second checks out a cart with one option,
 * presses vat and expects the sheet under the screen's child fragment manager to list exactly one
 * row built from the line, option and value names. Native graphics and a fixed screen qualifier
 * let picture render real pixels and give the layout check real positions.
 */
package com.elmerio.features.store.orderDetails.subControllers

import androidx.core.os.bundleOf
import api.CartApi
import api.ProductApi
import app.adapters.GenericAdapter
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.utils.AppConfig
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order details screen's invoice button opens the invoice page; its options title opens the order options sheet. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class OrderSheetsTest {

    /** The stand-in's checkout of a cart (the app pays through its checkout page). */
    interface Checkout {
        /**
         * Resolved against the base URL set in each test, so it reaches checkout/<cartId> on the
         * local server.
         */
        @retrofit2.http.GET("checkout/{cart_id}")
        suspend fun checkout(@retrofit2.http.Path("cart_id") cartId: Long): JsonObject
    }

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun invoiceButtonOpensTheOrdersInvoicePage() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        // quickCheckout places the order from product ids in one request, without building a cart
        // first; its data object carries the id and invoice_link used below.
        val placed: JsonObject = call {
            retrofit.create(ProductApi::class.java).quickCheckout(
                hashMapOf("agreement" to true, "full_phone" to "966500000001", "product_ids" to listOf(102))
            ).getAsJsonObject("data")
        }
        homeTab(activity).navigate(R.id.id_7f0a00a1, bundleOf("arg_title" to "Order details", "order_id" to placed.get("id").asLong))
        var screen: OrderDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)
            // A non-empty title on the size view is taken as the sign that the order has been
            // shown.
            screen?.binding?.size?.title?.isNotEmpty() == true
        }
        screen!!.binding!!.returnOrder.performClick()
        var page: OrderInvoiceWebViewFragment? = null
        runLooperUntil {
            page = shown(activity.supportFragmentManager, OrderInvoiceWebViewFragment::class.java)
            // Robolectric's WebView shadow records the last URL passed to loadUrl and stays null
            // until one is loaded.
            page?.binding?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        // The picture is taken before the assertion, so a wrong URL still leaves an image.
        com.elmerio.features.store.picture(page!!.binding!!.root, "order-invoice")
        assertEquals(placed.get("invoice_link").asString, shadowOf(page!!.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun optionsTitleOpensTheSheetListingTheOrdersOptions() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        val order = call {
            val cartId = retrofit.create(CartApi::class.java).generateCart().getAsJsonObject("data").get("id").asLong
            retrofit.create(ProductApi::class.java).addToCart(cartId, 101, hashMapOf("quantity" to 1, "options" to hashMapOf("1" to listOf(12))))
            retrofit.create(Checkout::class.java).checkout(cartId).getAsJsonObject("data")
        }
        val line = order.getAsJsonArray("items")[0].asJsonObject
        val option = line.getAsJsonArray("options")[0].asJsonObject

        homeTab(activity).navigate(R.id.id_7f0a00a1, bundleOf("arg_title" to "Order details", "order_id" to order.get("id").asLong))
        var screen: OrderDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)
            screen?.binding?.size?.title?.isNotEmpty() == true
        }
        // Pressing the vat view is what opens the order options sheet.
        screen!!.binding!!.vat.performClick()
        var sheet: OrderOptionsSheetFragment? = null
        runLooperUntil {
            sheet = screen!!.childFragmentManager.findFragmentByTag("OrderOptionsSheetFragment") as? OrderOptionsSheetFragment
            (sheet?.binding?.itemList?.adapter?.itemCount ?: 0) > 0
        }
        com.elmerio.features.store.picture(sheet!!.binding!!.root, "order-options-of-order")
        // Compares layout edges: a title bottom of 120 with a list top of 120 passes, while a list
        // top of 119 fails.
        sheet!!.binding!!.run { assertTrue("the title lies over the options", titleView.bottom <= itemList.top) }
        val rows = (sheet!!.binding!!.itemList.adapter as GenericAdapter).items
        // Each row is "line - option: value". A line "Kettle" with option "Size" and value "1L"
        // gives ["Kettle - Size: 1L"], and any extra row fails.
        assertEquals(listOf("${line.get("name").asString} - ${option.get("name").asString}: ${option.getAsJsonObject("value").get("name").asString}"), rows)
    }
}
