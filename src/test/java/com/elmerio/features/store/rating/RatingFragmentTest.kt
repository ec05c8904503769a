package com.elmerio.features.store.rating

import android.widget.TextView
import adapters.RatingAdapter
import api.ProductApi
import api.StoreApi
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.bases.RefusalMessageTest.Companion.tapAccountRow
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.utils.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The customer's ratings screen (opened from the settings' "rating" row) lists the rating the customer gave an order at the stand-in. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RatingFragmentTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun listsTheCustomersRatings() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        val orderId = call {
            retrofit.create(ProductApi::class.java).quickCheckout(
                hashMapOf("agreement" to true, "full_phone" to "966500000001", "product_ids" to listOf(102))
            ).getAsJsonObject("data").get("id").asLong
        }
        val ratingId = call {
            retrofit.create(StoreApi::class.java).submitStoreRating(hashMapOf("order_id" to orderId, "rating" to 5, "comment" to "Quick delivery"))
        }.getAsJsonObject("data").get("id").asLong

        // The account tab's "rating" row opens the list.
        tapAccountRow(activity, "Ratings")
        val list = { shown(activity.supportFragmentManager, RatingFragment::class.java)?.binding?.recyclerView }
        val adapter = { list()?.adapter as RatingAdapter? }
        runLooperUntil { (adapter()?.itemCount ?: 0) > 0 }
        assertEquals(listOf(ratingId), adapter()!!.items.map { it.realId })
        runLooperUntil { list()!!.childCount > 0 }
        com.elmerio.features.store.picture(list()!!, "ratings-list")
        assertTrue((list()!!.getChildAt(0) as TextView).text.startsWith("#$ratingId"))
    }
}
