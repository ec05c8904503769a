package com.elmerio.features.store.ratingDetails

import com.elmerio.bases.RefusalMessageTest.Companion.tapAccountRow
import api.ProductApi
import api.StoreApi
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.rating.RatingFragment
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment
import com.elmerio.utils.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.core.view.children
import androidx.core.view.descendants
import org.junit.runner.RunWith
import android.graphics.Bitmap
import android.graphics.Canvas
import app.viewmodel.RatingStep.RatedProduct
import app.viewmodel.RatingStep.RatedShipping
import app.viewmodel.RatingStep.RatedStore
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An order the seeded customer rated in full, opened from the customer's ratings list (the settings
 * tab's "rating" row; the list's row names the rating's number): the screen shows the store's rating,
 * and its edit sheet sends the changed stars and comment to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RatingDetailsTest {

    @After
    fun stop() = StoreBackend.stop()

    private lateinit var store: StoreApi
    private var orderId = 0L
    private var orderNumber = 0L
    private var listRow = ""

    /** The seeded customer's order, its store, shipping (where the store rates it) and product rated, opened from the ratings list. */
    private fun openRatedOrder(ratesShipping: Boolean = true): RatingDetailsFragment {
        com.elmerio.features.store.startOnSeed { it.getAsJsonObject("settings").getAsJsonObject("rating").addProperty("shipping_enabled", ratesShipping) } // with the rating screens' words
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val retrofit = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).retrofit()
        store = retrofit.create(StoreApi::class.java)
        val placed = call {
            retrofit.create(ProductApi::class.java).quickCheckout(
                hashMapOf("agreement" to true, "full_phone" to "966500000001", "product_ids" to listOf(102))
            ).getAsJsonObject("data")
        }
        orderId = placed.get("id").asLong
        orderNumber = placed.get("reference_id").asLong
        call {
            store.submitStoreRating(hashMapOf("order_id" to orderId, "rating" to 5, "comment" to "Quick delivery"))
            if (ratesShipping) store.submitShippingRating(hashMapOf("order_id" to orderId, "rating" to 4, "comment" to "On time"))
            store.submitProductRating(hashMapOf("order_id" to orderId, "products" to listOf(mapOf("product_id" to 102, "rating" to 5, "comment" to "Good"))))
        }

        // The account tab's "rating" row opens the ratings list; its row opens the order's rating.
        tapAccountRow(activity, "Ratings")
        val list = { shown(activity.supportFragmentManager, RatingFragment::class.java)?.binding?.recyclerView }
        runLooperUntil { (list()?.childCount ?: 0) > 0 }
        listRow = (list()!!.getChildAt(0) as android.widget.TextView).text.toString()
        list()!!.getChildAt(0).performClick()
        var screen: RatingDetailsFragment? = null
        runLooperUntil {
            screen = shown(activity.supportFragmentManager, RatingDetailsFragment::class.java)
            screen?.binding?.ratingCellTwo?.tvCompanyTwo?.text?.isNotEmpty() == true
        }
        return screen!!
    }

    @Test
    fun showsTheOrdersRatingAndTheEditSheetSendsTheChangedReview() {
        val screen = openRatedOrder()
        val binding = screen.binding!!
        com.elmerio.features.store.picture(binding.root, "rating-details")
        assertEquals("Quick delivery", binding.ratingCellTwo.tvCompanyTwo.text.toString())
        assertEquals(5f, binding.ratingCellTwo.ratingBar.rating)

        binding.ratingCellTwo.tvEditRating.performClick()
        var sheet: EditReviewSheetFragment? = null
        runLooperUntil {
            sheet = screen.parentFragmentManager.findFragmentByTag("EditReviewSheetFragment") as? EditReviewSheetFragment
            sheet?.binding?.productRatingInclude?.ratingBar?.rating == 5f
        }
        com.elmerio.features.store.picture(sheet!!.binding!!.root, "rating-details-edit-sheet")
        val form = sheet!!.binding!!.productRatingInclude
        form.ratingBar.rating = 3f
        form.commentInput.setText("Slow this time")
        sheet!!.binding!!.submitButton.performClick()

        runLooperUntil {
            call { store.getOrderRating(orderId) }.getAsJsonObject("data").getAsJsonObject("store")
                .getAsJsonObject("feedback").get("content").asString == "Slow this time"
        }
        val feedback = call { store.getOrderRating(orderId) }.getAsJsonObject("data").getAsJsonObject("store").getAsJsonObject("feedback")
        assertEquals(3, feedback.get("rating").asInt)
    }

    /** On the given rating, next moves the stepper store, shipping, products and back returns; each step shows only its own rating. */
    @Test
    fun nextAndBackMoveTheStepsAndShowEachStepsRating() {
        val b = openRatedOrder().binding!!
        // The motion layout moves as the window draws (every frame on a device; here only when drawn).
        val frame = Canvas(Bitmap.createBitmap(b.root.rootView.width, b.root.rootView.height, Bitmap.Config.ARGB_8888))
        val shown = { listOf(b.ratingCellTwo.root, b.ratingCellOne.root, b.reviewsList).map { it.isShown && it.height > 0 } }
        listOf(Triple(null, RatedStore, 0), Triple(b.tvNext, RatedShipping, 1), Triple(b.tvNext, RatedProduct, 2),
            Triple(b.tvBack, RatedShipping, 1), Triple(b.tvBack, RatedStore, 0)).forEach { (button, step, form) ->
            button?.performClick()
            runLooperUntil { b.root.rootView.draw(frame); shown() == List(3) { it == form } }
            assertEquals(step, b.stepperTwo.currentRatedStep)
            assertEquals(List(3) { it == form }, shown())
        }
    }

    /** The ratings list's row and the rating it opens are named by the order's number. */
    @Test
    fun theListsRowAndTheRatingsTitleNameTheOrdersNumber() {
        val screen = openRatedOrder()
        assertTrue(listRow, listRow.startsWith("#$orderNumber "))
        val host = shown(screen.requireActivity().supportFragmentManager, com.elmerio.features.ralbeZaFragment.RalbeZaFragment::class.java)!!
        assertEquals("Rate order #$orderNumber", host.binding!!.titleText.text.toString())
    }

    /** A store that doesn't rate shipping: the order with its store and product rated is done, and opens as the given rating. */
    @Test
    fun withoutShippingARatedOrderIsDoneAndOpensAsGiven() {
        val b = openRatedOrder(ratesShipping = false).binding!!
        assertEquals("#$orderNumber Rated", listRow)
        assertTrue("the given rating shows its steps and the store's comment", b.stepperTwo.isShown && b.ratingCellTwo.tvCompanyTwo.isShown)
    }

    /** A customer with no ratings: the list's empty state reads its message and button, each on one line, and no search field shows. */
    @Test
    fun withoutRatingsTheEmptyStateReadsItsMessageAndButtonAndNoSearchFieldShows() {
        com.elmerio.features.store.startOnSeed { }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        tapAccountRow(activity, "Ratings")
        val binding = { shown(activity.supportFragmentManager, RatingFragment::class.java)?.binding }
        runLooperUntil { binding()?.emptyStateView?.isShown == true && binding()!!.emptyStateView.binding.titleView.lineCount > 0 }
        val empty = binding()!!.emptyStateView
        val button = empty.children.filterIsInstance<com.google.android.material.button.MaterialButton>().first()
        assertEquals("No ratings yet" to 1, empty.binding.titleView.text.toString() to empty.binding.titleView.lineCount)
        assertEquals("Continue shopping" to 1, button.text.toString() to button.lineCount)
        assertEquals(emptyList<android.view.View>(), (binding()!!.root as android.view.ViewGroup).descendants.filter { it is android.widget.EditText && it.isShown }.toList())
    }

    /** The given rating's next button names the step it goes to, in the shipped seed's words. */
    @Test
    fun theNextButtonNamesTheNextStep() {
        val b = openRatedOrder().binding!!
        runLooperUntil { b.tvNext.title.orEmpty().endsWith("Shipping") }
        assertEquals("Continue to Shipping", b.tvNext.title)
    }
}
