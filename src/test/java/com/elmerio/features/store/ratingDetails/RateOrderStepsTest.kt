package com.elmerio.features.store.ratingDetails

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.findFragment
import api.ProductApi
import api.StoreApi
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.bases.RefusalMessageTest.Companion.tapAccountRow
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.noteView
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.features.store.picture
import com.elmerio.features.store.ratingDetails.subControllers.DeleteReviewSheetFragment
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment
import com.elmerio.features.store.startOnSeed
import com.elmerio.utils.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ratingadapters.ProductReviewsAdapter

/**
 * A delivered order of two products, rated from its details: "Add rating" opens the rating, whose
 * steps send the store's and the shipping's stars (a send without stars sends nothing) and each
 * product's rating from the edit sheet; the rated order then shows its stars and offers edit and
 * delete within the store's update period, and its edit sheet holds the old comment and stars.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RateOrderStepsTest {

    @After
    fun stop() = StoreBackend.stop()

    /** The order [openRatingOfADeliveredOrder] placed. */
    private var orderId = 0L

    @Test
    fun deliveredOrderIsRatedThroughItsSteps() {
        // The store lets a review change for 3 days.
        startOnSeed { it.getAsJsonObject("settings").getAsJsonObject("store").getAsJsonObject("settings").getAsJsonObject("rating").addProperty("update_period", 3) }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        val orderId = call {
            retrofit.create(ProductApi::class.java).quickCheckout(
                hashMapOf("agreement" to true, "full_phone" to "966500000001", "product_ids" to listOf(102, 103))
            ).getAsJsonObject("data").get("id").asLong
        }
        StoreBackend.running().markPaid(orderId)
        StoreBackend.running().markDelivered(orderId)
        val rated = { part: String -> call { retrofit.create(StoreApi::class.java).getOrderRating(orderId) }.getAsJsonObject("data").get(part) }

        homeTab(activity).navigate(R.id.ordersFragment)
        val rows = { shown(activity.supportFragmentManager, OrdersFragment::class.java)?.binding?.mainRecyclerView }
        runLooperUntil { (rows()?.childCount ?: 0) > 0 }
        rows()!!.getChildAt(0).performClick()
        var order: OrderDetailsFragment? = null
        runLooperUntil { order = shown(activity.supportFragmentManager, OrderDetailsFragment::class.java); order?.binding?.buttonLayout?.isVisible == true }
        picture(order!!.binding!!.root.rootView, "order-details-delivered")
        order!!.binding!!.noteView.performClick()

        var screen: RatingDetailsFragment? = null
        runLooperUntil { screen = shown(activity.supportFragmentManager, RatingDetailsFragment::class.java); screen?.binding?.rating != null }
        val b = screen!!.binding!!
        runLooperUntil { b.commentLabel.isVisible }
        picture(b.root.rootView, "rating-store-step")
        b.commentLabel.performClick()
        b.footerLayout.ratingBar.rating = 4f
        b.footerLayout.commentInput.setText("Friendly service")
        b.commentLabel.performClick()
        runLooperUntil { rated("store").asJsonObject.get("feedback").isJsonObject }
        assertEquals("Friendly service", rated("store").asJsonObject.getAsJsonObject("feedback").get("content").asString)
        b.shippingRateLayout.ratingBar.rating = 5f
        b.shippingRateLayout.commentInput.setText("On time")
        b.commentLabel.performClick()
        runLooperUntil { rated("shipping").asJsonObject.get("feedback").isJsonObject }
        runLooperUntil { b.questionsList.childCount > 0 }
        picture(b.root.rootView, "rating-products-step")

        // The motion layout moves as the window draws (every frame on a device; here only when drawn).
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(b.root.rootView.width, b.root.rootView.height, android.graphics.Bitmap.Config.ARGB_8888))
        for (i in 0 until 2) {
            var row: ProductReviewsAdapter.Row? = null
            // The i-th product's row (its add link), once the list shows it.
            runLooperUntil { b.root.rootView.draw(frame); row = b.questionsList.findViewHolderForAdapterPosition(i) as? ProductReviewsAdapter.Row; row?.edit?.isVisible == true }
            row!!.edit.performClick()
            var sheet: EditReviewSheetFragment? = null
            runLooperUntil { sheet = screen!!.parentFragmentManager.findFragmentByTag("EditReviewSheetFragment") as? EditReviewSheetFragment; sheet?.binding != null }
            if (i == 0) picture(sheet!!.binding!!.root.rootView, "rating-product-sheet")
            // The product's picture sits inside its bordered header, not on the border.
            assertTrue(sheet!!.binding!!.storeRatingInclude.productImage.left > 0)
            sheet!!.binding!!.storeRatingInclude.ratingBar.rating = 5f
            sheet!!.binding!!.storeRatingInclude.commentInput.setText("Good beans")
            sheet!!.binding!!.submitButton.performClick()
            runLooperUntil { screen!!.parentFragmentManager.findFragmentByTag("EditReviewSheetFragment") == null }
        }
        runLooperUntil { rated("products").asJsonArray.all { it.asJsonObject.get("feedback").isJsonObject } }

        // The rated order: the store's stars, and edit and delete offered (the store gives an update period).
        runLooperUntil { b.root.rootView.draw(frame); b.ratingCellTwo.ratingBar.rating == 4f && b.ratingCellTwo.tvEditRating.isVisible }
        picture(b.root.rootView, "rating-done")
        assertTrue(b.ratingCellTwo.tvDeleteRating.isVisible)
        b.ratingCellTwo.tvEditRating.performClick()
        var edit: EditReviewSheetFragment? = null
        runLooperUntil {
            edit = screen!!.parentFragmentManager.findFragmentByTag("EditReviewSheetFragment") as? EditReviewSheetFragment
            edit?.binding?.productRatingInclude?.commentInput?.text?.toString() == "Friendly service"
        }
        picture(edit!!.binding!!.root.rootView, "rating-edit-sheet")
        assertEquals(4f, edit!!.binding!!.productRatingInclude.ratingBar.rating)
        // Delete, confirmed in its sheet (its title, question and buttons shown), takes the store's review off the stand-in and the screen.
        edit!!.dismiss()
        b.ratingCellTwo.tvDeleteRating.performClick()
        var confirm: DeleteReviewSheetFragment? = null
        runLooperUntil { confirm = screen!!.parentFragmentManager.findFragmentByTag("DeleteReviewSheetFragment") as? DeleteReviewSheetFragment; confirm?.binding?.root?.isShown == true }
        val d = confirm!!.binding!!
        picture(d.root.rootView, "rating-delete-sheet")
        assertTrue(d.detailView.text.isNotEmpty() && d.subtitleView.text.contains("Rating") && d.actionButton.height > 0 && d.subtitleView.top >= d.detailView.bottom)
        d.actionButton.performClick()
        runLooperUntil { !rated("store").asJsonObject.get("feedback").isJsonObject }
        runLooperUntil { !b.ratingCellTwo.tvDeleteRating.isShown }
        picture(b.root.rootView, "rating-deleted")
    }

    /** The rating's steps move its motion layout through the scene's states: the store's, the shipping's, then the products'. */
    @Test
    fun theStepsMoveThroughTheirMotionStates() {
        val b = openRatingOfADeliveredOrder { }
        // The motion layout moves as the window draws (every frame on a device; here only when drawn).
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(b.root.rootView.width, b.root.rootView.height, android.graphics.Bitmap.Config.ARGB_8888))
        runLooperUntil { b.root.rootView.draw(frame); b.commentLabel.isVisible && b.motionLayout.currentState == R.id.page_two }
        assertEquals(R.id.page_two, b.motionLayout.currentState)
        b.commentLabel.performClick()
        b.footerLayout.ratingBar.rating = 4f
        b.commentLabel.performClick()
        runLooperUntil { b.root.rootView.draw(frame); b.motionLayout.currentState == R.id.page_shipping }
        assertEquals(R.id.page_shipping, b.motionLayout.currentState)
        b.shippingRateLayout.ratingBar.rating = 5f
        b.commentLabel.performClick()
        runLooperUntil { b.root.rootView.draw(frame); b.motionLayout.currentState == R.id.page_products_after_shipping }
        assertEquals(R.id.page_products_after_shipping, b.motionLayout.currentState)
    }

    /** A store that doesn't rate shipping: the stepper's two points, the store's and the products', stand apart, each name under its point. */
    @Test
    fun withoutTheShippingStepTheTwoStepsStandApart() {
        val rating = openRatingOfADeliveredOrder { it.getAsJsonObject("settings").getAsJsonObject("rating").addProperty("shipping_enabled", false) }
        runLooperUntil { rating.commentLabel.isVisible }
        val s = rating.stepperOne.binding
        runLooperUntil { s.tvThirdName.isShown && s.tvThirdName.width > 0 }
        assertTrue(s.tvFirstName.isShown && !s.secondPointView.isShown)
        assertTrue("the points and names stand apart", s.firstPointView.right < s.thirdPointView.left && s.tvFirstName.right < s.tvThirdName.left)
        listOf(s.firstPointView to s.tvFirstName, s.thirdPointView to s.tvThirdName).forEach { (point, name) -> assertTrue("a name under its point", Math.abs(point.left + point.right - name.left - name.right) <= 1) }
    }

    /** A store that doesn't rate its service (testimonials off): shipping and the product rated, the order opens as the given rating and the ratings list lists it as done. */
    @Test
    fun withoutTheStoreStepARatedOrderIsDone() {
        val b = openRatingOfADeliveredOrder { it.getAsJsonObject("settings").getAsJsonObject("rating").addProperty("testimonials_enabled", false) }
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(b.root.rootView.width, b.root.rootView.height, android.graphics.Bitmap.Config.ARGB_8888))
        shippingRatedProductRow(b, frame).edit.performClick()
        val screen = b.root.findFragment<RatingDetailsFragment>()
        var sheet: EditReviewSheetFragment? = null
        runLooperUntil { sheet = screen.parentFragmentManager.findFragmentByTag("EditReviewSheetFragment") as? EditReviewSheetFragment; sheet?.binding != null }
        sheet!!.binding!!.storeRatingInclude.ratingBar.rating = 4f
        sheet!!.binding!!.submitButton.performClick()
        val given = { b.stepperTwo.isShown && b.outroMotion.currentState == R.id.page_shipping && b.ratingCellOne.root.height > 0 && b.ratingCellOne.ratingBar.rating == 5f }
        runLooperUntil { b.root.rootView.draw(frame); given() }
        assertTrue("the given rating opens on the shipping's stars", given())
        tapAccountRow(screen.requireActivity() as com.elmerio.features.mainActivity.MainActivity, "Ratings")
        val list = { shown(screen.requireActivity().supportFragmentManager, RatingFragment::class.java)?.binding?.recyclerView }
        runLooperUntil { (list()?.childCount ?: 0) > 0 }
        assertTrue("the ratings list lists the order as done", (list()?.getChildAt(0) as? android.widget.TextView)?.text?.endsWith(" Rated") == true)
    }

    /** A store that takes no review pictures (upload size 0): the product's row offers its rating and no pictures link. */
    @Test
    fun withoutReviewPicturesAProductsRowOffersNoPicturesLink() {
        val b = openRatingOfADeliveredOrder {
            it.getAsJsonObject("settings").getAsJsonObject("rating").addProperty("testimonials_enabled", false)
            it.getAsJsonObject("settings").getAsJsonObject("store").getAsJsonObject("settings").addProperty("upload_size", 0)
        }
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(b.root.rootView.width, b.root.rootView.height, android.graphics.Bitmap.Config.ARGB_8888))
        assertTrue("no pictures link", !shippingRatedProductRow(b, frame).pictures.isVisible)
    }

    /** A store that doesn't rate itself (testimonials off): the stepper's two points, the shipping's and the products', stand apart on the screen, each name under its point. */
    @Test
    fun withoutTheStoreStepTheTwoStepsStandApart() {
        val rating = openRatingOfADeliveredOrder { it.getAsJsonObject("settings").getAsJsonObject("rating").addProperty("testimonials_enabled", false) }
        val s = rating.stepperOne.binding
        runLooperUntil { s.tvThirdName.isShown && s.tvThirdName.width > 0 }
        assertTrue(!s.firstPointView.isShown && s.tvSecondName.isShown)
        assertTrue("the points and names stand apart, on the screen", s.secondPointView.left >= 0 && s.tvSecondName.left >= 0 && s.secondPointView.right < s.thirdPointView.left && s.tvSecondName.right < s.tvThirdName.left)
        listOf(s.secondPointView to s.tvSecondName, s.thirdPointView to s.tvThirdName).forEach { (point, name) -> assertTrue("a name under its point", Math.abs(point.left + point.right - name.left - name.right) <= 1) }
        assertTrue("the line between them at the points' middle", s.secondLine.isShown && s.secondLine.top > s.secondPointView.top && s.secondLine.bottom < s.secondPointView.bottom)
    }

    /** In Arabic the stars count from the right: a tap on the fifth star of the store's step sends five, on the fourth of the shipping's four. */
    @Test
    @Config(qualifiers = "ar-w411dp-h891dp-xxhdpi")
    fun inArabicATapOnTheNthStarSendsN() {
        val b = openRatingOfADeliveredOrder { it.getAsJsonObject("languages").addProperty("default", "ar") }
        runLooperUntil { b.commentLabel.isVisible && b.footerLayout.ratingBar.isShown }
        val store = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit().create(StoreApi::class.java)
        val rated = { part: String -> call { store.getOrderRating(orderId) }.getAsJsonObject("data").get(part) }
        listOf(Triple(b.footerLayout.ratingBar, "store", 5), Triple(b.shippingRateLayout.ratingBar, "shipping", 4)).forEach { (bar, part, n) ->
            runLooperUntil { bar.isShown && bar.width > 0 }
            tapStar(bar, n)
            b.commentLabel.performClick()
            runLooperUntil { rated(part).asJsonObject.get("feedback").isJsonObject }
            assertEquals(n, rated(part).asJsonObject.getAsJsonObject("feedback").get("rating").asInt)
        }
    }

    /** Rates the shipping of [b]'s order (a store without its own step) and gives the first product's row once it offers its rating. */
    private fun shippingRatedProductRow(b: app.databinding2.AbstractRatingDetailsBinding, frame: android.graphics.Canvas): ProductReviewsAdapter.Row {
        runLooperUntil { b.commentLabel.isVisible }
        b.shippingRateLayout.ratingBar.rating = 5f
        b.commentLabel.performClick()
        var row: ProductReviewsAdapter.Row? = null
        runLooperUntil { b.root.rootView.draw(frame); row = b.questionsList.findViewHolderForAdapterPosition(0) as? ProductReviewsAdapter.Row; row?.edit?.isVisible == true }
        return row!!
    }

    /** A finger's tap on the window where the [n]th of a bar's five stars is, counted from the right as Arabic reads. */
    private fun tapStar(bar: View, n: Int) {
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val x = at[0] + bar.width - (n - 0.5f) * bar.width / 5
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
            bar.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, x, at[1] + bar.height / 2f, 0))
        }
    }

    /** A delivered order of one product on the seed [change] makes, its rating opened from its details' "Add rating". */
    private fun openRatingOfADeliveredOrder(change: (com.google.gson.JsonObject) -> Unit): app.databinding2.AbstractRatingDetailsBinding {
        startOnSeed(change)
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        orderId = call {
            retrofit.create(ProductApi::class.java).quickCheckout(hashMapOf("agreement" to true, "full_phone" to "966500000001", "product_ids" to listOf(102)))
                .getAsJsonObject("data").get("id").asLong
        }
        StoreBackend.running().markPaid(orderId)
        StoreBackend.running().markDelivered(orderId)
        homeTab(activity).navigate(R.id.ordersFragment)
        val rows = { shown(activity.supportFragmentManager, OrdersFragment::class.java)?.binding?.mainRecyclerView }
        runLooperUntil { (rows()?.childCount ?: 0) > 0 }
        rows()!!.getChildAt(0).performClick()
        runLooperUntil { shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)?.binding?.buttonLayout?.isVisible == true }
        shown(activity.supportFragmentManager, OrderDetailsFragment::class.java)!!.binding!!.noteView.performClick()
        var screen: RatingDetailsFragment? = null
        runLooperUntil { screen = shown(activity.supportFragmentManager, RatingDetailsFragment::class.java); screen?.binding?.rating != null }
        return screen!!.binding!!
    }
}
