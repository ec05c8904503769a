/*
 * Wraps one of several click actions of the rating-details screen in a single function object,
 * picked by the kind fixed at construction. Kind 0 takes a product id and starts adding images to
 * that product. Kinds 1 to 4 open the product sheet. Kind 5 moves the stepper one step forward,
 * and any other kind moves it one step back. Both stepper paths run in the same order: they
 * animate the motion layout to a target state, then call showRatedStep, then refresh the feedback
 * actions from the bound rating, and finally call updateStepButtons.
 */
package app.ratingdetails

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.ratingDetails.stepperTwo
import media.createPickRequest
import app.viewmodel.RatingStep
import com.elmerio.R

/**
 * The argument's type depends on kind: a Long for kind 0 and a View for every other kind. Any
 * other type fails the cast with ClassCastException.
 */
class RatingDetailsClickHandler(private val fragment: RatingDetailsFragment, private val kind: Int) : Function1<Any?, Any?> {

    override operator fun invoke(arg: Any?): Any? = when (kind) {

        0 -> {
            val productId = arg as Long
            fragment.pendingImage = null
            // The id must be stored before the lookup below, because the lookup matches against
            // fragment.productId rather than the local value.
            fragment.productId = productId
            // A product feedback holds at most three images; pick the launcher for the remaining slots
            val remaining = 3 - (fragment.binding?.rating?.products
                ?.firstOrNull { model -> model.product?.id == fragment.productId }
                ?.feedback?.images?.size ?: 0)
            // For example, a product with one image gives 3 - 1 = 2, which selects
            // pickFilesLauncher. A product with no match or no image list counts as 0 images,
            // which gives 3 and selects pickImageLauncher. With 0 or fewer slots left, no launcher
            // is started.
            when (remaining) {
                3 -> fragment.pickImageLauncher.launch(createPickRequest())
                2 -> fragment.pickFilesLauncher.launch(createPickRequest())
                1 -> fragment.captureLauncher.launch(createPickRequest())
            }
            Unit
        }
        1 -> {
            val it = arg as View
            // No product is passed, only the value 7. Kind 3 repeats this call, and kind 4 repeats
            // kind 2's value 3.
            RatingDetailsFragment.showProductSheet(fragment, null, 7)
            Unit
        }
        2 -> {
            val it = arg as View
            RatingDetailsFragment.showProductSheet(fragment, null, 3)
            Unit
        }
        3 -> {
            val it = arg as View
            RatingDetailsFragment.showProductSheet(fragment, null, 7)
            Unit
        }
        4 -> {
            val it = arg as View
            RatingDetailsFragment.showProductSheet(fragment, null, 3)
            Unit
        }
        5 -> {
            val it = arg as View
            // If the binding or the current step is null, nothing happens, and updateStepButtons
            // is skipped as well.
            val binding = fragment.binding
            if (binding != null) {
                val stepper = binding.stepperTwo
                val current = stepper.currentRatedStep
                if (current != null) {
                    when (current) {
                        // From the store step, a next step of RatedProduct shows the products
                        // page, and any other non-null next step shows shipping. When
                        // nextRatedStep is null, the screen is popped from the back stack.
                        RatingStep.RatedStore -> stepper.nextRatedStep?.let { next ->
                            if (next == RatingStep.RatedProduct) {
                                fragment.animateMotionState(R.id.page_products_after_store, true)
                                stepper.showRatedStep(RatingStep.RatedProduct)
                                binding.rating?.let { fragment.updateFeedbackActions(it) }
                            } else {
                                fragment.animateMotionState(R.id.page_shipping, true)
                                stepper.showRatedStep(RatingStep.RatedShipping)
                                binding.rating?.let { fragment.updateFeedbackActions(it) }
                            }
                        } ?: fragment.findNavController().popBackStack()
                        // From shipping, only RatedProduct as the next step advances. Any other
                        // non-null next step leaves the page as it is, and a null next step pops
                        // the screen.
                        RatingStep.RatedShipping -> stepper.nextRatedStep?.let { next ->
                            if (next == RatingStep.RatedProduct) {
                                fragment.animateMotionState(R.id.page_products_after_shipping, true)
                                stepper.showRatedStep(RatingStep.RatedProduct)
                                binding.rating?.let { fragment.updateFeedbackActions(it) }
                            }
                            Unit
                        } ?: fragment.findNavController().popBackStack()
                        // The product step is the last forward step, so going forward from it
                        // leaves the screen.
                        RatingStep.RatedProduct -> fragment.findNavController().popBackStack()
                    }
                    // This runs after every forward branch, including the ones that popped the
                    // back stack.
                    fragment.updateStepButtons()
                }
            }
            Unit
        }
        else -> {
            val it = arg as View
            val binding = fragment.binding
            if (binding != null) {
                val stepper = binding.stepperTwo
                val current = stepper.currentRatedStep
                if (current != null) {
                    when (current) {
                        // The store step is the first step, so going back from it does nothing.
                        RatingStep.RatedStore -> Unit
                        // Shipping returns to the store whenever any previous step exists,
                        // whatever that step is.
                        RatingStep.RatedShipping -> if (stepper.previousRatedStep != null) {
                            fragment.animateMotionState(R.id.page_store_back_from_shipping, true)
                            stepper.showRatedStep(RatingStep.RatedStore)
                            binding.rating?.let { fragment.updateFeedbackActions(it) }
                        }
                        // The product step returns to whichever step came before it. If there is
                        // no previous step, nothing changes.
                        RatingStep.RatedProduct -> stepper.previousRatedStep?.let { previous ->
                            if (previous == RatingStep.RatedStore) {
                                fragment.animateMotionState(R.id.page_store_back_from_products, true)
                                stepper.showRatedStep(RatingStep.RatedStore)
                                binding.rating?.let { fragment.updateFeedbackActions(it) }
                            } else {
                                fragment.animateMotionState(R.id.page_shipping_back_from_products, true)
                                stepper.showRatedStep(RatingStep.RatedShipping)
                                binding.rating?.let { fragment.updateFeedbackActions(it) }
                            }
                        }
                    }
                    fragment.updateStepButtons()
                }
            }
            Unit
        }
    }
}
