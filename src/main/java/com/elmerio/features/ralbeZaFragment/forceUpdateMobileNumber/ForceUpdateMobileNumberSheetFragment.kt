/*
 * Makes the user enter a phone number and confirm it with a code before leaving. The submit
 * button's state follows the country picker's check of the full number. Submitting sends the
 * field's AuthModel to the view model, at first without a code. The view model answers
 * ShowPinEvent, which reveals the pin view with the keyboard. Once every pin slot is filled,
 * submit fires by itself and sends the number with the code. CodeVerifiedEvent navigates back, and
 * ShowLoaderEvent toggles the button's loader.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import app.data.UiAction
import app.data.ShowLoaderEvent
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.OtpVerificationBinding
import keyboard.showKeyboard
import mobileupdate.CodeVerifiedEvent
import mobileupdate.ShowPinEvent

@AndroidEntryPoint
class ForceUpdateMobileNumberSheetFragment :
    Hilt_ForceUpdateMobileNumberSheetFragment<OtpVerificationBinding, ForceUpdateMobileNumberViewModel>() {
    private val viewModel: ForceUpdateMobileNumberViewModel by viewModels()

    override fun onFirstViewCreated() {
        setupDialogOptions()
        binding?.apply {
            // Runs after each edit, so the button's second setLoading argument always matches the
            // current number's validity.
            phoneField.doAfterTextChanged = { _, _ ->
                submitButton.setLoading(false, phoneField.countryCodePicker.isValidFullNumber)
            }

            pinView.doAfterTextChanged { text ->
                if (text?.length == pinView.itemCount) submitButton.performClick()
            }
            submitButton.setOnClickListener {
                submitButton.setLoading(true, phoneField.countryCodePicker.isValidFullNumber)
                // A valid number first asks for a code to it; with the pin filled, the number is
                // updated with that code.
                if (phoneField.countryCodePicker.isValidFullNumber) viewModel.updateMobileNumber(phoneField.getData().apply {
                    // A partly filled pin is not copied, so the request goes out as a code request
                    // again rather than a verification.
                    if (pinView.length() == pinView.itemCount) code = pinView.text.toString()
                })
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> binding?.apply {
                submitButton.setLoading(action.showLoader, phoneField.countryCodePicker.isValidFullNumber)
            }
            is ShowPinEvent -> {
                binding?.pinView?.visibility = View.VISIBLE
                // The view is made visible first so the keyboard can attach to it.
                binding?.pinView?.showKeyboard()
            }

            is CodeVerifiedEvent -> {
                // Leaves the sheet by returning to the previous navigation destination.
                findNavController().navigateUp()
            }

        }
    }


    override fun createViewModel(): ForceUpdateMobileNumberViewModel = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OtpVerificationBinding = OtpVerificationBinding.inflate(inflater, container, false).apply {
        // Gives the layout its texts through data binding.
        languageWords = this@ForceUpdateMobileNumberSheetFragment.languageWords
    }

    lateinit var languageWords: LanguageWords
}
