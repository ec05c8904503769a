/*
 * Single View.OnClickListener that routes a click by the integer kind fixed at construction,
 * casting target to the type that kind expects and calling into it. Most branches dismiss a sheet
 * fragment or invoke a nullable callback. A mismatched target and kind only fails with
 * ClassCastException when the click happens, not when the listener is built. Larger branches check
 * the sign-up form and start registration, rebuild player track parameters and close the settings
 * popup, choose a submenu, open this app's system settings page, or scroll a review list to the
 * top. Kinds outside 0..28 fall to the else branch, which expects a CounterEditBinding and selects
 * all of its quantity text.
 */
package app.productdetails

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.adapters.GenericAdapter
import app.blog.ui.UiActionDispatcher
import app.brand.adapters.GiftIconViewHolder
import app.databinding2.BaseReviewBinding
import app.databinding2.ContactFormBinding2
import app.databinding2.CounterEditBinding
import app.filters.viewholders.PickerViewHolder
import app.filters.viewholders.SelectorViewHolder
import app.playerbase.AccessFlagSet
import app.playerengine.PlaybackEngine
import app.product.details.OptionsViewHolder
import app.product.details.ProductDetailHolder
import app.product.details.ProductDetailsViewHolder
import app.remote.ParsedPayloadCollector
import app.remote.RegisterUserLambda
import app.store.adapters.CartFragment2
import app.store.adapters.ControlsLayoutManager
import app.store.adapters.SelectionAdapter
import app.store.adapters.SimpleOptionViewHolder
import app.trackselection.TrackParameters
import app.trackselection.TrackParametersBuilder
import app.util.openUrl
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.elmerio.features.store.cart.SelectedDatesSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsDigitalCardsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.models.AuthModel
import com.elmerio.views.CartTotalView
import com.elmerio.views.CustomToast
import com.elmerio.views.FiltersView
import com.elmerio.views.widgets.ElmerioTextView
import kotlinx.coroutines.flow.flow

// Click listener shared by several screens; `kind` selects what a click on `target` does.
class OnClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Runs on each click; the clicked view v is used only by kind 15, for its id, and by kind 9,
     * which passes it on.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The view's current filters go to its optional callback; when onFiltersClick is null
            // the click does nothing.
            28 -> {
                val filtersView = target as FiltersView
                filtersView.onFiltersClick?.invoke(filtersView.filters)
            }

            27 -> {
                (target as CustomToast).dismissSafely(0)
            }

            26 -> {
                (target as CartTotalView).onActionClick?.invoke()
            }

            // dismissAllowingStateLoss is used by every sheet branch, so a click arriving after
            // the host saved its state still closes the sheet instead of throwing.
            25 -> {
                (target as GiftingSystemSheetFragment).dismissAllowingStateLoss()
            }

            24 -> {
                target as GenericAdapter
            }

            23 -> {
                val fragment = target as SignupSuccessBottomSheetFragment
                // The continue callback runs before the dismissal, while the sheet is still
                // showing.
                fragment.onContinueClick?.invoke()
                fragment.dismissAllowingStateLoss()
            }

            22 -> {
                (target as SelectedDatesSheetFragment).dismissAllowingStateLoss()
            }

            21 -> {
                val fragment = target as RegisterNewUserFragment
                val isMobileType = fragment.authModel.authType == AuthModel.TabType.Mobile
                // If the binding is null, the whole branch is skipped: no validation, no request
                // and no error text.
                val binding = fragment.binding as ContactFormBinding2?
                if (binding != null) {
                    val firstName = binding.fullNameInput.text.toString()
                    val lastName = binding.messageInput.text.toString()
                    val emailInput = binding.emailInput
                    val phoneBinding = binding.phoneBinding
                    // With mobile sign-up the extra field is the e-mail, which may be optional;
                    // with e-mail sign-up the extra field is the phone number.
                    val isValid = if (isMobileType) {
                        // Worked example: with mobile sign-up and an e-mail field that is not a
                        // valid address, isValid becomes true only when isEmailRequired() is
                        // false, so an optional e-mail never blocks sign-up.
                        if (!emailInput.isEmail()) {
                            !fragment.settingsManager.isEmailRequired()
                        } else {
                            true
                        }
                    } else {
                        // With e-mail sign-up, only the phone number is validated here.
                        phoneBinding.phoneInput.isValidNumber()
                    }
                    // The name checks use raw text length with no trimming, so a field holding
                    // only a space counts as filled.
                    if (isValid && firstName.length > 0 && lastName.length > 0) {
                        // Only the extra field for the current sign-up type is copied into
                        // authModel, and this happens before the request below reads authModel.
                        if (isMobileType) {
                            fragment.authModel.email = emailInput.data.email
                        } else {
                            fragment.authModel.mobile = phoneBinding.data.mobile
                            fragment.authModel.countryCode = phoneBinding.data.countryCode
                            fragment.authModel.countryKey = phoneBinding.data.countryKey
                        }
                        val viewModel = fragment.viewModel
                        val authModel = fragment.authModel
                        val repository = viewModel.authRepository
                        // Registration runs as a flow built from RegisterUserLambda. Success goes
                        // to UiActionDispatcher with kind 19, and no onError handler is passed in
                        // this call.
                        viewModel.launchRequest(
                            request = flow(
                                ParsedPayloadCollector(
                                    RegisterUserLambda(repository, authModel, firstName, lastName)
                                )
                            ),
                            onSuccess = UiActionDispatcher(viewModel, 19)
                        )
                    } else {
                        // On invalid input the only visible change is titleTextView becoming
                        // visible; nothing is sent, and this branch never hides it again.
                        val currentBinding = fragment.binding as ContactFormBinding2?
                        currentBinding?.titleTextView?.visibility = View.VISIBLE
                    }
                }
            }

            20 -> {
                (target as CustomFieldsSheetFragment).dismissAllowingStateLoss()
            }

            19 -> {
                (target as QuickOrderSheetFragment).dismissAllowingStateLoss()
            }

            18 -> {
                (target as ProductGroupSheetFragment).dismissAllowingStateLoss()
            }

            17 -> {
                (target as MoreProductDetailsSheetFragment).dismissAllowingStateLoss()
            }

            16 -> {
                (target as InstallmentsBottomSheetFragment).dismissAllowingStateLoss()
            }

            15 -> {
                val manager = target as ControlsLayoutManager
                // prepareAnimation runs on every click. A view whose id matches neither id
                // prepares the animation but starts no animator.
                manager.prepareAnimation()
                if (v.id == 2131362582) {
                    manager.openAnimator.start()
                } else if (v.id == 2131362581) {
                    manager.closeAnimator.start()
                }
            }

            14 -> {
                val targetFragment = (target as SelectionAdapter).host
                val player = targetFragment.player
                // Only acts when a player exists and reports isAvailable(29); otherwise the click
                // leaves the settings window open and changes nothing.
                if (player != null && (player as AccessFlagSet).isAvailable(29)) {
                    // The player is read from the fragment again for each use, and the code
                    // assumes one object implements both AccessFlagSet and PlaybackEngine.
                    val parameters = (targetFragment.player as PlaybackEngine).getTrackParameters()
                    val currentPlayer = targetFragment.player
                    // Parameters are rebuilt from the player's current ones, so only the changes
                    // made on the builder differ from what the player already had.
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverrides(3)
                    builder.ignoredFlags = -3
                    val updated = TrackParameters(builder)
                    (currentPlayer as PlaybackEngine).setTrackParameters(updated)
                    targetFragment.settingsWindow.dismiss()
                }
            }

            13 -> {
                val payOptionsViewHolder = target as SimpleOptionViewHolder
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) for a detached holder,
                // so such a click falls to the else branch and closes the window.
                val position = payOptionsViewHolder.bindingAdapterPosition
                val host = payOptionsViewHolder.host
                val anchor = host.anchorView
                // Row 0 and row 1 open the matching submenu at anchorView, which must be non-null
                // or the !! throws; any other row closes the settings window.
                if (position == 0) {
                    host.showSubmenu(host.firstPageAdapter, anchor!!)
                } else if (position == 1) {
                    host.showSubmenu(host.secondPageAdapter, anchor!!)
                } else {
                    host.settingsWindow.dismiss()
                }
            }

            12 -> {
                val targetFragment = (target as SelectionAdapter).host
                val player = targetFragment.player
                // Uses the same guard and rebuild as kind 14, but with different builder changes.
                if (player != null && (player as AccessFlagSet).isAvailable(29)) {
                    val parameters = (targetFragment.player as PlaybackEngine).getTrackParameters()
                    val currentPlayer = targetFragment.player
                    val builder = TrackParametersBuilder(parameters)
                    builder.clearOverrides(1)
                    builder.enableType(1)
                    val updated = TrackParameters(builder)
                    (currentPlayer as PlaybackEngine).setTrackParameters(updated)
                    // Entry 1 of the adapter's subTexts is overwritten with a string resource, so
                    // that settings row shows text matching the change just applied.
                    val replacingString = targetFragment.resources.getString(2132017304)
                    (targetFragment.settingsAdapter.subTexts as Array<String>)[1] = replacingString
                    targetFragment.settingsWindow.dismiss()
                }
            }

            11 -> {
                CartFragment2.handleClick(target as CartFragment2)
            }

            10 -> {
                val activity = target as Activity
                // Opens the system app-details settings screen; the package URI built from this
                // app's packageName tells Settings which app to show.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .apply {
                        data = Uri.fromParts(
                            "package", activity.packageName, null
                        )
                    }
                    .also { activity.startActivity(it) }
            }

            // Here target is the handler itself and receives the clicked view; the function-type
            // cast is unchecked, so a wrong parameter type only fails when invoked.
            9 -> {
                (target as (View) -> Unit).invoke(v)
            }

            // Kinds 8, 7, 5, 3 and 2 each invoke a nullable callback on a view holder; a null
            // callback makes the click a no-op.
            8 -> {
                (target as SelectorViewHolder).onClick?.invoke()
            }

            7 -> {
                (target as PickerViewHolder).onClick?.invoke()
            }

            6 -> {
                // The text view's context opens a fixed privacy-policy address through openUrl.
                val context = (target as ElmerioTextView).context
                context.openUrl("https://shop.example/p/Privacy+policy")
            }

            5 -> {
                (target as ProductDetailsViewHolder).onClick?.invoke()
            }

            // This listener always passes true to the toggle callback.
            4 -> {
                (target as ProductDetailHolder).onToggle?.invoke(true)
            }

            3 -> {
                (target as OptionsViewHolder).onClick?.invoke()
            }

            2 -> {
                (target as GiftIconViewHolder).expand?.invoke()
            }

            1 -> {
                val binding = target as BaseReviewBinding
                // Scrolls the list back to the first item and expands the app bar in the same
                // click, so the header shows again at the top.
                binding.recyclerView.smoothScrollToPosition(0)
                binding.appBarLayout.appBar.setExpanded(true)
            }

            0 -> {
                (target as ProductDetailsDigitalCardsSheetFragment).dismissAllowingStateLoss()
            }

            else -> {
                (target as CounterEditBinding).quantityInput.selectAll()
            }
        }
    }
}
