/*
 * Checks that the order details screen hides its cancel button for an order that is already
 * cancelled. Inside call, the test places an order for product 102 through the quick checkout API
 * and then cancels it through OrdersApi. It then opens the details screen for that id with the
 * same arguments the orders list uses. Because the order is cancelled before the screen opens, the
 * screen's first load already sees the cancelled state.
 */
package com.elmerio.features.store.orderDetails

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import api.OrdersApi
import api.ProductApi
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
import com.elmerio.utils.AppConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The order details screen offers to cancel only an order the store still lets the customer
 * cancel: an order already cancelled shows no cancel button.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCancelRuleTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun anOrderTheStoreNoLongerLetsCancelShowsNoCancelButton() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        // Returns the id from the checkout response's data object, read after the cancel call has
        // returned.
        val orderId = call {
            val placed = retrofit.create(ProductApi::class.java).quickCheckout(
                hashMapOf("agreement" to true, "full_phone" to "966500000001", "product_ids" to listOf(102))
            ).getAsJsonObject("data")
            retrofit.create(OrdersApi::class.java).cancelOrder(placed.get("id").asLong)
            placed.get("id").asLong
        }

        homeTab(activity).navigate(R.id.id_7f0a00a1, bundleOf("arg_title" to "Order details", "order_id" to orderId))
        var screen: OrderDetailsFragment? = null
        // Waits until the order number is filled in, so a hidden button means a loaded order and
        // not an empty screen.
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)
            screen?.binding?.size?.title?.isNotEmpty() == true
        }
        // The view bound as title is the cancel button on this screen, as the assertion message
        // says.
        assertFalse("a cancelled order offers to cancel", screen!!.binding!!.title.isVisible)
    }
}
