/*
 * Checks that a picture uploaded for a rated product of an order ends up among that product's
 * review pictures and is kept when the review is saved, against a local StoreBackend. The test
 * starts the backend, signs in the seeded customer, and places and rates an order through the
 * app's own Retrofit. It then reaches the ratings list through the settings tab and opens the
 * order. Last, it calls the screen's view model directly: uploadFiles fills the feedback's images,
 * and updateRating sends them back, which are read again through getOrderRating.
 */
package com.elmerio.features.store.ratingDetails

import androidx.navigation.fragment.NavHostFragment
import api.ProductApi
import api.StoreApi
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.utils.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A picture uploaded for a rated product of an order ends up, as the stand-in's url, among that product's review pictures, and is kept when the review is saved. */
@RunWith(RobolectricTestRunner::class)
class RatingImagesUploadTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun uploadedPictureJoinsTheProductsReview() {
        // Port 0 lets StoreBackend choose a free port, and the port it returns fills the base URL
        // before the app is started.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        // The quick checkout of product 102 answers with the new order under data, and its id keys
        // the ratings sent below and the later reads.
        val orderId = call {
            retrofit.create(ProductApi::class.java).quickCheckout(
                hashMapOf("agreement" to true, "full_phone" to "966500000001", "product_ids" to listOf(102))
            ).getAsJsonObject("data").get("id").asLong
        }
        // Only the store and product 102 are rated here; no shipping rating is sent for this
        // order.
        call {
            val store = retrofit.create(StoreApi::class.java)
            store.submitStoreRating(hashMapOf("order_id" to orderId, "rating" to 5, "comment" to "Quick delivery"))
            store.submitProductRating(hashMapOf("order_id" to orderId, "products" to listOf(mapOf("product_id" to 102, "rating" to 5, "comment" to "Good"))))
        }

        // The settings tab is hosted by hand over android.R.id.content, and commitNow adds it at
        // once so its child fragments can be polled right after.
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var settings: SettingsFragment? = null
        runLooperUntil {
            settings = tab.childFragmentManager.fragments.firstOrNull() as? SettingsFragment
            // Waits until the settings screen has built its rows; each row pairs a title with the
            // action that second() runs on the next line.
            settings?.rows?.any { it.first == "Ratings" } == true
        }
        settings!!.rows.first { it.first == "Ratings" }.second()
        val list = { shown(activity.supportFragmentManager, RatingFragment::class.java)?.binding?.recyclerView }
        runLooperUntil { (list()?.childCount ?: 0) > 0 }
        list()!!.getChildAt(0).performClick()
        val screen = { shown(activity.supportFragmentManager, RatingDetailsFragment::class.java) }
        // Reads product 102's feedback from the screen's loaded rating on each call, so it stays
        // null until that rating has arrived.
        val review = { screen()?.binding?.rating?.products?.firstOrNull { it.product?.id == 102L }?.feedback }
        runLooperUntil { review() != null }

        // Three bytes in a .png temp file are enough, since the checks below only look at the url
        // the backend returns.
        val picture = File.createTempFile("review", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // productId is set to 102 before the upload, the same product whose feedback review()
        // reads.
        screen()!!.productId = 102
        screen()!!.createViewModel().uploadFiles(arrayListOf<Any?>(picture))
        runLooperUntil { review()?.images?.isNotEmpty() == true }
        assertEquals(1, review()!!.images.size)
        assertTrue(review()!!.images[0], review()!!.images[0].matches(Regex("http://127\\.0\\.0\\.1:\\d+/store/v1/uploads/\\d+/\\d+\\.png")))

        // Saving the review keeps the picture with it at the stand-in.
        val saved = { call { retrofit.create(StoreApi::class.java).getOrderRating(orderId) }.getAsJsonObject("data").getAsJsonArray("products")[0]
            .asJsonObject.getAsJsonObject("feedback").getAsJsonArray("images").map { it.asString } }
        // Saves rating 4 with the same comment and the uploaded images; the wait below ends once
        // the backend's stored images are non-empty, and they must then equal the screen's list.
        screen()!!.createViewModel().updateRating(review()!!.id!!, 4f, "Good", review()!!.images)
        runLooperUntil { saved().isNotEmpty() }
        assertEquals(review()!!.images, saved())
    }
}
