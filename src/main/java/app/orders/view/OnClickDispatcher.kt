/*
 * Routes a click to one of nine actions chosen by an integer kind, casting the untyped target and
 * value to whatever that action needs. Kinds 0, 1 and 7 forward a typed item to a nullable
 * callback on the target, and 2 opens a read-only map. Kind 3 validates a contact form and
 * requests a one-time code, and 4 opens a gift-card sheet that reloads wallet data on result.
 * Kinds 5 and 6 force a player controller visible, and any other kind validates a gift-card code
 * and pin. target and value must match the branch's casts, or onClick throws ClassCastException.
 */
package app.orders.view

import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import app.data.ShowErrorMessageEvent
import app.ui3.MediaPlayerView
import app.ui3.PlayerControllerView
import app.databinding2.AuthFormBinding
import app.databinding2.ContactFormBinding3
import app.databinding2.EmptyStateListBinding
import app.transactions.TransactionsAdapter
import com.google.android.gms.maps.model.LatLng
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import com.elmerio.features.store.wallet.WalletFragment
import com.elmerio.features.store.wallet.subControllers.WalletGiftCardBottomSheet
import com.elmerio.models.AuthModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.MapLocation
import com.elmerio.models.OrderProduct
import com.elmerio.models.Wallet

/**
 * Click listener shared by several screens; [kind] selects the action run on [target] with [value].
 */
class OnClickDispatcher(val kind: Int, val target: Any?, val value: Any?) : View.OnClickListener {

    /**
     * Shortcut for the product-image action: fixes kind to 1 with the product as value.
     */
    constructor(product: BaseProduct, target: OrderProductView) : this(1, target, product)
    override fun onClick(it: View?) {
        when (kind) {
            // Callbacks are nullable, so an unset one makes the click do nothing.
            0 -> (target as OrderProductView).onShowDetailsClicked?.invoke(value as OrderProduct)
            1 -> (target as OrderProductView).onProductImageClicked?.invoke(value as BaseProduct)
            2 -> {
                with((target as OrderProductOptionsSheetFragment)) {
                    val orderDetailsBottomSheetFragment = MapFragment()
                    // A null coordinate skips building arguments, so the map fragment is still
                    // shown, but with no arguments.
                    val latLng = value as LatLng?
                    if (latLng != null) {
                        val locationDetailsBundle = MapLocation(
                            latLng.latitude,
                            latLng.longitude, "", false
                        )
                        // Arguments request a read-only, full-screen map titled from two localized
                        // words.
                        val bundle = bundleOf(
                            "location_details" to locationDetailsBundle,
                            "is_read_only" to true,
                            "title" to "${languageWords.common.elements["show"]} ${languageWords.common.elements["location"]}",
                            "is_full_screen" to true,
                        )
                        orderDetailsBottomSheetFragment.arguments = bundle
                    }
                    // Shown through the options sheet's parent fragment manager under the tag
                    // MapFragment.
                    orderDetailsBottomSheetFragment.show(
                        this.parentFragmentManager, "MapFragment"
                    )
                }
            }
            3 -> {
                with((target as UpdateUserInfoFragment)) {
                    val contactFormBinding = value as ContactFormBinding3
                    // Only the field for the current auth type is validated; an invalid one
                    // dispatches a localized error, and return@with ends the branch without a
                    // request.
                    if (authModel.authType == AuthModel.TabType.Mobile && !contactFormBinding.phoneView.numberInput.isValidNumber()) {
                        dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(languageWords.mobileApp.strings["incorrect_mobile"])))
                        return@with
                    } else if (authModel.authType == AuthModel.TabType.Email && !contactFormBinding.emailView.isValidEmail()) {
                        dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(languageWords.mobileApp.strings["incorrect_email"])))
                        return@with
                    } else {
                        // On success authModel is replaced by the data of the active field before
                        // it is passed to sendRequestOTPRequest.
                        authModel =
                            if (authModel.authType == AuthModel.TabType.Mobile) contactFormBinding.phoneView.data else contactFormBinding.emailView.data
                        viewModel.value.sendRequestOTPRequest(authModel)
                    }
                }
            }
            4 -> {
                val walletGiftCardBottomSheet = WalletGiftCardBottomSheet()
                val emptyData = value as EmptyStateListBinding
                val walletFragment = target as WalletFragment
                // The callback reloads transactions first and then applies the card only when the
                // empty-state binding has a title.
                walletGiftCardBottomSheet.onResultCallback = {
                    walletFragment.viewModel.value.reloadTransactions()
                    emptyData.title?.let { errorTitle -> walletFragment.applyCard(it, errorTitle) }
                }
                // Uses the wallet fragment's child fragment manager.
                walletGiftCardBottomSheet.show(walletFragment.childFragmentManager, "WalletGiftCardBottomSheet")
            }


            // Both player kinds pass the FrameLayout value as container with force = true.
            5 -> (target as MediaPlayerView).showController(value as FrameLayout, force = true)

            6 -> (target as PlayerControllerView).showController(value as FrameLayout, force = true)
            7 -> with((target as TransactionsAdapter)) {
                this.onTransactionClicked?.invoke(value as Wallet.WalletTransactionData)
            }
            else -> {
                // The email field carries the pin, trimmed, and the password field carries the
                // code, used untrimmed.
                val binding = target as AuthFormBinding
                val orderCardPin = binding.emailInput.text.toString().trim()
                val orderCardCode = binding.passwordInput.text.toString()

                with((value as WalletGiftCardBottomSheet)) {
                    // Code is checked before pin, so with both empty only the code error is shown;
                    // valid input calls fetchWalletTransactions with code first, then pin.
                    when {
                        orderCardCode.isEmpty() -> dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(languageWords.pages.gift["code_error"])))
                        orderCardPin.isEmpty() -> dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(languageWords.pages.gift["pin_error"])))
                        else -> viewModel.value.fetchWalletTransactions(orderCardCode, orderCardPin)
                    }
                }
            }
        }
    }

}
