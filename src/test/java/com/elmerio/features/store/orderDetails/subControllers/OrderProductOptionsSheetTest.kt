/*
 * Checks the order details flow under Robolectric against a local StoreBackend server. The order
 * is placed through the app's own Retrofit instance, not the UI. The expected option and value
 * names are read back from the checkout reply before the order details screen opens with that
 * order's id. The test clicks the first line's options link and waits for the sheet the screen
 * adds to its child fragment manager. The @After method stops the server started in the test body.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import api.CartApi
import api.ProductApi
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.call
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
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * An order line with a chosen option (Ethiopia Beans, weight 1kg): on the order details screen the
 * line's options link opens the product options sheet, which lists the option with its value.
 */
@RunWith(RobolectricTestRunner::class)
class OrderProductOptionsSheetTest {

    /** The stand-in's checkout of a cart (the app pays through its checkout page). */
    interface Checkout {
        /**
         * Resolved against the base URL set in the test, so the call reaches checkout/<cartId> on
         * the local server.
         */
        @GET("checkout/{cart_id}")
        suspend fun checkout(@Path("cart_id") cartId: Long): JsonObject
    }

    /**
     * JUnit runs this even when an assertion fails, so the server is stopped before the next test.
     */
    @After
    fun stop() = StoreBackend.stop()

    /**
     * Depth-first walk that returns the text of every TextView in child order; a ViewGroup adds
     * only its children's texts, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun optionsLinkOfAnOrderLineShowsItsChosenOption() {
        // The value returned by start(0) becomes the port, and the address is set before the
        // activity starts.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        // The block's last value, the checkout's data object, becomes order; the addToCart reply
        // is not used.
        val order = call {
            val cartId = retrofit.create(CartApi::class.java).generateCart().getAsJsonObject("data").get("id").asLong
            retrofit.create(ProductApi::class.java).addToCart(cartId, 101, hashMapOf("quantity" to 1, "options" to hashMapOf("1" to listOf(12))))
            retrofit.create(Checkout::class.java).checkout(cartId).getAsJsonObject("data")
        }

        // Only the first line and its first option are read; an empty items or options array makes
        // Gson throw here.
        val line = order.getAsJsonArray("items")[0].asJsonObject
        val option = line.getAsJsonArray("options")[0].asJsonObject
        val optionName = option.get("name").asString
        val valueName = option.getAsJsonObject("value").get("name").asString

        homeTab(activity).navigate(R.id.id_7f0a00a1, bundleOf("arg_title" to "Order details", "order_id" to order.get("id").asLong))
        var screen: OrderDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)
            (screen?.binding?.imagesRecycler?.childCount ?: 0) > 0
        }
        val link = screen!!.binding!!.imagesRecycler.getChildAt(0).findViewById<TextView>(R.id.productDetails)!!
        // The link reads "name: value"; for example, an option "weight" with value "1kg" reads
        // "weight: 1kg".
        assertEquals("$optionName: $valueName", link.text.toString())
        link.performClick()

        var sheet: OrderProductOptionsSheetFragment? = null
        runLooperUntil {
            // Looked up by tag in the screen's child fragment manager, not the activity's; the
            // wait ends once the specs table has rows.
            sheet = screen!!.childFragmentManager.findFragmentByTag("OrderProductOptionsSheetFragment") as? OrderProductOptionsSheetFragment
            (sheet?.binding?.specsTable?.childCount ?: 0) > 0
        }
        assertEquals(line.get("name").asString, sheet!!.binding!!.title.text.toString())
        val rows = texts(sheet!!.binding!!.specsTable)
        // containsAll ignores order and extra cells, and the collected texts become the failure
        // message.
        assertTrue(rows.toString(), rows.containsAll(listOf(optionName, valueName)))
    }
}
