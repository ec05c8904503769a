/*
 * Handles clicks in the gifting sheet in two ways, chosen by kind. Kind 0 opens the receiver city
 * picker, and the picked city comes back through GiftMessageCallback with kind 2. Any other kind
 * drives the two-step flow by reading the stepper motion layout's current state.
 */
package app.gifting

import android.view.View
import app.bundles.BundleUtils
import app.databinding2.GiftingSectionBinding
import app.data.ShowErrorMessageEvent
import app.sheets.CheckoutStep
import app.util.transitionToState
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers.SelectReceiverCitySheetFragment

class GiftCityCallback(
    private val fragment: GiftingSystemSheetFragment,
    private val binding: GiftingSectionBinding,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * With no kind given, kind defaults to 0, so the listener opens the city picker.
     */
    constructor(fragment: GiftingSystemSheetFragment, binding: GiftingSectionBinding) : this(fragment, binding, 0)

    override fun onClick(v: View) {
        // At end_state_2, submitGift dismisses only when showQuantity is true. Otherwise an empty
        // message field falls back to defaultText, and a missing image is reported before blank
        // text; for example, an empty imageUrl with the text "Hi" gives
        // select_image_for_your_gift. When there is no error, both motion layouts and the stepper
        // move to step 2.
        when (kind) {
            // The picker gets the cities (an empty list when giftModel is null) and the current
            // city name as old_city, which is empty when no city is selected.
            0 -> { run { val cityBottomSheet = SelectReceiverCitySheetFragment(); cityBottomSheet.citySelector = GiftMessageCallback(fragment, binding, 2); cityBottomSheet.arguments = BundleUtils.createBundle("list_cities" to (fragment.giftModel?.cities ?: arrayListOf()), "old_city" to (fragment.selectedCity?.name ?: "")); cityBottomSheet.show(fragment.childFragmentManager, "SelectReceiverCitySheetFragment") } }
            // 2131363668 is the motion state id used for the main motion layout's second step
            else -> { run { val it = v; when(binding.stepperMotionLayout.currentState) { R.id.end_state_2 -> { when(fragment.showQuantity.value!!) { true -> fragment.submitGift(dismiss = true); false -> fragment.submitGift(dismiss = false) } } else -> { val giftingBinding = fragment.binding as GiftingSectionBinding?; if (giftingBinding != null) { val messageText = giftingBinding.giftInfo.messageInput.text; val allText = if(messageText != null && messageText.isEmpty()) fragment.defaultText else giftingBinding.giftInfo.messageInput.text.toString(); val message = when { fragment.imageUrl.isEmpty() -> (fragment.languageWords.blocks.buyAsGift!!["select_image_for_your_gift"] as String?) ; allText.trim().isEmpty() -> (fragment.languageWords.blocks.buyAsGift!!["incorrect_gift_text"] as String?) ; else -> null }; when( message){ null -> { transitionToState(giftingBinding.motionLayout, 2131363668); transitionToState(giftingBinding.stepperMotionLayout, R.id.end_state_2); giftingBinding.stepper.selectStep(CheckoutStep.STEP_2) }else -> fragment.dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(message))) } } } } } }
        }
    }
}
