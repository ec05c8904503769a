/*
 * Routes a click to one of 30 actions: the integer kind set at construction picks a branch, and
 * target is cast to the type that branch expects. Most branches run a nullable callback stored on
 * the target, close a bottom sheet, go back through navigation, or change an input field's state.
 * A kind that does not match the target's real type throws ClassCastException only when the view
 * is clicked. Any kind outside 0 to 28, negative ones included, falls to the final branch.
 */
package app.ui.listeners

import android.app.ProgressDialog
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.os.bundleOf
import app.util.parseColorOrWhite
import app.holders.ButtonHolder
import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.y
import com.moengage.integrationverifier.internal.IntegrationVerificationActivity
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.features.ralbeZaFragment.helpButtons.HelpButtonsSheetFragment
import com.elmerio.features.menuTheme.addNewAddress.AddAddressNameSheetFragment
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.store.cart.subControllers.DateWebViewSheetFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.hostProfile.HostEditProfileFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.ratingDetails.subControllers.DeleteReviewSheetFragment
import app.databinding2.ColorPickerBinding
import app.databinding2.FragmentHostBinding
import app.data.ShowErrorMessageEvent
import handlers.ActionHandler
import app.cart.viewholders.NestedListViewHolder
import app.cart.viewholders.ProductImageViewHolder
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import androidx.navigation.Navigation
import io.sentry.hints.i
import logging.ActivityLogMessage
import navigation.findNavController
import tasks.DispatchingRunnable
import textfield.InputClearer
import textfield.PasswordToggler
import textfield.TouchDetector
import verification.VerificationState

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class ClickDispatcher(val target:Any, val kind:Int): View.OnClickListener {
    /**
     * The clicked view is used only by kind 18 and the final branch; every other branch works from
     * target alone.
     */
    override fun onClick(it: View?) {
        when(kind){
            // The callback is optional, so a holder with no clickAction ignores the click.
            0 -> (target as BindingViewHolder).clickAction?.invoke()
            1 -> (target as NestedListViewHolder).headerAdapter?.invoke()
            2 -> (target as ProductImageViewHolder).imageAdapter?.invoke()
            3 -> (target as DateWebViewSheetFragment).dismissAllowingStateLoss()
            // The callback runs first and the sheet is then dismissed, so the sheet closes even
            // when cartRepository is null.
            4 -> {(target as DeleteCartProductSheetFragment).cartRepository?.invoke();target.dismissAllowingStateLoss()}
            5 -> (target as OrderOptionsSheetFragment).dismissAllowingStateLoss()
            6 -> (target as SpecialOfferSheetFragment).dismissAllowingStateLoss()
            // Unlike kinds 4 and 17, confirming does not dismiss this sheet.
            7 -> ((target as SpecialPriceSheetFragment).onConfirm?.invoke())
            8 -> (target as WriteNoteSheetFragment).dismissAllowingStateLoss()
            9 -> (target as SizeGuideSheetFragment).dismissAllowingStateLoss()
            10 -> (target as BranchesSheetFragment).dismissAllowingStateLoss()
            11 -> (target as ProductOptionSheetFragment).dismissAllowingStateLoss()
            12 -> (target as ButtonHolder).onRightClick?.invoke()
            13 -> (target as HelpButtonsSheetFragment).dismissAllowingStateLoss()
            14 -> (target as SelectColorBottomSheetFragment).dismissAllowingStateLoss()
            // Resets the picker's starting color to the white parsed from the fixed "#FFFFFF"
            // string.
            15 -> (target as ColorPickerBinding).colorPicker.setInitialColor("#FFFFFF".parseColorOrWhite())
            16 -> {
                val activity = target as IntegrationVerificationActivity
                i.n(0, null, null, ActivityLogMessage(activity, 2), 7)
                val message = activity.applicationContext.getString(2132017914)
                // Shows an indeterminate progress dialog with an empty title, built from a string
                // resource, and keeps it in activity.e.
                activity.e = ProgressDialog.show(activity, "", message, true)
                // registers the device when it is not registered yet, otherwise unregisters it
                val viewModel = activity.h
                val state = if (!activity.j) VerificationState.REGISTER_DEVICE else VerificationState.UNREGISTER_DEVICE
                // The chosen state and the view model go to the runnable, which is queued on the
                // view model's g rather than run on the click thread.
                viewModel.g.submit(DispatchingRunnable(8, state, viewModel))
                // activity.g is switched off once the task is queued, so later taps on it have no
                // effect here.
                activity.g.isEnabled = false
            }
            17 -> {
                (target as DeleteAccountSheetFragment).analyticsEvents?.invoke()
                target.dismissAllowingStateLoss()
            }
            // Handled by the progress bar's own static helper, which receives the clicked view.
            18 -> IconRoundCornerProgressBar.f(target as IconRoundCornerProgressBar, it)
            19 -> {
                val picker = target as MaterialDatePicker<*>
                // C is enabled only while d is non-null.
                picker.C.isEnabled= (picker.l() as y).d != null
                picker.A.toggle()
                // Flips p between 0 and 1: 1 becomes 0, and any other value, such as 0 or 2,
                // becomes 1.
                picker.p =if (picker.p == 1) 0 else 1
                picker.r(picker.A)
                picker.p()
            }
            20 -> {
                val fragment = target as AddNewAddressFragment
                // The sheet is stored on the fragment; its callback shows progress, then saves the
                // address and goes back.
                fragment.addressNameSheet= AddAddressNameSheetFragment{
                    fragment.showProgress()
                    fragment.saveAddressAndBack()
                }
                // With a branch argument the sheet gets its name under "name", or "" when the name
                // is null; otherwise it gets no arguments.
                if (fragment.branchArgument!= null)
                    fragment.addressNameSheet?.arguments = bundleOf("name" to (fragment.branchArgument?.name ?: ""))
                // Shown through the child fragment manager, so the sheet is tied to this
                // fragment's lifecycle.
                fragment.addressNameSheet?.show(fragment.childFragmentManager,"AddAddressNameBottomSheetFragment")
            }
            21 -> {
                val fragment = target as HostEditProfileFragment
                // currentId is null when there is no binding, no container or no current
                // destination; null never equals the screen id, so the inner pop is tried, and
                // that pop does nothing without a container.
                val currentId = (fragment.binding as FragmentHostBinding?)?.fragmentContainer?.let { Navigation.findNavController(it).currentDestination?.id }
                // outside the host store screen the inner container goes back, otherwise this fragment does
                if (currentId != R.id.ralbeZaFragment)
                    (fragment.binding as FragmentHostBinding?)?.fragmentContainer?.let { Navigation.findNavController(it).popBackStack() }
                else fragment.findNavController().q()
            }
            22 -> {
                val fragment = target as BranchesFragment
                // A null list and a closed list both lead to the error event, whose text comes
                // from the "the_branch_is_closed" checkout word.
                if(fragment.list!=null && fragment.list?.isOpen==true)
                    fragment.list?.let { fragment.viewModel.getShippingMethod(it) }
                else fragment.dispatchActionToActivity(
                    ShowErrorMessageEvent(
                        ApplicationError(fragment.getLanguageWords().pages.checkout["the_branch_is_closed"])
                    ))
            }
            // Goes back through the same q() call that kind 21 uses on the host store screen.
            23 -> (target as LoyaltyProgramSheetFragment).findNavController().q()
            24 -> {
                // The callback is cast to a nullable type, so a missing callback leaves the item
                // unused and nothing happens.
                val handler = target as ActionHandler
                (handler.callback as io.intercom.android.sdk.imageloader.a_2?)?.invoke(handler.item)
            }
            25 -> {
                val clearer = target as InputClearer
                // Without an edit text neither the clear nor the icon refresh runs; the refresh
                // comes after the clear so the icon matches the empty field.
                clearer.editText?.let { editText ->
                    editText.text?.clear()
                    clearer.refreshIconState()
                }
            }
            26 -> (target as TouchDetector).handleClick()
            27 -> {
                val toggler = target as PasswordToggler
                toggler.textView?.let { textView ->
                    val  position = textView.selectionEnd
                    if(textView.transformationMethod is PasswordTransformationMethod) textView.transformationMethod = null
                    else textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    // selectionEnd is -1 when the text has no selection, and then the cursor is
                    // left as the swap set it.
                    if (position >= 0) {
                        textView.setSelection(position)
                    }
                    toggler.refreshIconState()
                }
            }
            28 ->{
                val fragment = target as DeleteReviewSheetFragment
                // Asks the view model to delete the review with this fragment's reviewId; this
                // branch does not dismiss the sheet.
                fragment.viewModel.deleteReview(fragment.reviewId)
            }
            else -> IntercomCarouselActivity.g(target as IntercomCarouselActivity, it)
        }    }
}
