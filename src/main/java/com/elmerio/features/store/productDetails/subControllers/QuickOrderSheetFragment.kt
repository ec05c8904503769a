/*
 * A bottom-sheet form for a quick order of one product: it collects a name, a mobile number, an
 * optional or required email and a terms tick. A tap on send passes these to
 * viewModel.openQuickPage. Labels come from languageWords, and the button and title texts come
 * from the store's quick checkout settings. Actions from the view model drive the sheet:
 * ShowLoaderEvent switches the send button's loading state, and Dismissed reports true through
 * uiActionDispatcher. The form binding is also handed languageWords when it is inflated.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.databinding2.QuickOrderFormBinding as FormBinding
import app.ralbeza.Dismissed as SheetDismissEvent
import app.util.StoreSettingsReader as SettingsManager
import app.util.addRequiredMarker
import app.util.getPrimaryColor
import com.elmerio.R
import javax.inject.Inject

@AndroidEntryPoint
class QuickOrderSheetFragment : Hilt_QuickOrderSheetFragment<FormBinding, ProductDetailsViewModel>() {


    @Inject lateinit var languageWords: LanguageWords
    /**
     * Supplies the quick checkout texts and whether the email is required.
     */
    @Inject lateinit var settingsManager: SettingsManager
   /**
    * This requires a parcelable BaseProduct under "product". Missing arguments or a different
    * type throw on first access.
    */
   private val product by lazy { requireArguments().getParcelable<BaseProduct>("product") as BaseProduct }
    private val viewModel: ProductDetailsViewModel by viewModels()

    override fun createViewModel() =
        viewModel


    override fun onFirstViewCreated() {

        binding?.apply {
            tvUsername.text = languageWords.pages.products["your_name"]
            emailText.text = languageWords.pages.checkout["email"]
            tvMobile.text = languageWords.pages.checkout["mobile"]
            // The terms box says what its tick accepts, in the store's words (as the sign-in's terms line).
            quickChecksCheckBox.text = languageWords.mobileApp.strings["accept_terms_conditions"]
            // A null at any level of the settings chain gives empty button text instead of a
            // crash.
            sendButton.text = settingsManager.settings?.store
                ?.storeSettings?.quickCheckoutSettings?.buttonAlertPlaceholder ?: ""
            // Only the name and mobile labels get the required marker, since the email is flagged
            // as optional through its hint instead.
            tvUsername.addRequiredMarker()
            tvMobile.addRequiredMarker()
            // The drawable is set before the tint, so the primary colour tint applies to this
            // checkbox drawable.
            quickChecksCheckBox.buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.quick_checkout_checkbox)
            quickChecksCheckBox.buttonTintList = ColorStateList.valueOf(getPrimaryColor())

            // The hint is the sample address, with the "optional" word appended when
            // isQuickCheckoutEmailRequired returns false.
            emailInput.hint = "your@email.com" +
                (if (!settingsManager.isQuickCheckoutEmailRequired()) languageWords.common.elements["optional"] else "")
           sendButton.text = settingsManager.settings?.store
                ?.storeSettings?.quickCheckoutSettings?.buttonPlaceholder ?: ""
            sendButton.setOnClickListener {
                // The fields are sent as raw text with no checks in this fragment, and agreement
                // is the checkbox state at the moment of the tap.
                viewModel.openQuickPage(
                    product = product,
                    customerName = yourNameInput.text.toString(),
                    phone = phoneInput.text.toString(),
                    email = emailInput.text.toString(),
                    agreement = quickChecksCheckBox.isChecked
                )
            }

           // Like the button text, the title falls back to empty when any part of the settings
           // chain is missing.
           quickCheckoutText.text = settingsManager.settings?.store
                ?.storeSettings?.quickCheckoutSettings?.title ?: ""
            closeImage.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FormBinding.inflate(inflater, container, false).apply { this.languageWords = this@QuickOrderSheetFragment.languageWords }


    override fun onActionReceived(action: UiAction) {
        // The base class handles the action first, and only then do the cases below apply.
        super.onActionReceived(action)
        // Actions other than these two get no extra handling in this sheet.
        when (action) {
            is ShowLoaderEvent -> binding?.sendButton?.setLoading(action.showLoader)
            is SheetDismissEvent -> uiActionDispatcher?.invoke(true)
        }
    }

    /**
     * Set by the caller, it receives true when the Dismissed action arrives, and while it is null
     * that action does nothing here.
     */
    var uiActionDispatcher : ((Boolean) -> Unit)? = null
}
