package com.elmerio.features.store.updateUserInfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.data.ShowErrorMessageEvent
import app.data.UiAction
import app.databinding2.ContactFormBinding3
import app.databinding2.EmailFormBinding
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import mobileupdate.ShowPinEvent

/**
 * Lets the customer change the e-mail or (argument is_update_phone) the mobile number, then asks the
 * store for a code to the new one; the code screen keeps it.
 */
@AndroidEntryPoint
class UpdateUserInfoFragment : Hilt_UpdateUserInfoFragment<ContactFormBinding3, VerificationViewModel>() {

    lateinit var languageWords: LanguageWords

    /** The contact being changed: its kind, then what was typed. */
    var authModel = AuthModel()

    val viewModel = viewModels<VerificationViewModel>()

    override fun createViewModel(): VerificationViewModel = viewModel.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ContactFormBinding3 =
        EmailFormBinding(inflater.inflate(R.layout.email_form, container, false)).apply {
            languageWords = this@UpdateUserInfoFragment.languageWords
        }

    override fun onDataReady() {
        val binding = binding ?: return
        // A missing argument counts as the e-mail.
        val emailAuthEnabled = arguments?.getBoolean("is_update_phone", false) == false
        authModel.authType = if (emailAuthEnabled) AuthModel.TabType.Email else AuthModel.TabType.Mobile
        binding.emailView.visibility = if (emailAuthEnabled) View.VISIBLE else View.GONE
        binding.phoneView.visibility = if (emailAuthEnabled) View.GONE else View.VISIBLE
        binding.submitButton.setOnClickListener {
            // Only the shown field is checked; a malformed one gets the store's message and no request.
            if (authModel.authType == AuthModel.TabType.Mobile && !binding.phoneView.countryCodePicker.isValidFullNumber) {
                dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(languageWords.mobileApp.strings["incorrect_mobile"])))
            } else if (authModel.authType == AuthModel.TabType.Email && !binding.emailView.isValidEmail()) {
                dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(languageWords.mobileApp.strings["incorrect_email"])))
            } else {
                authModel = if (authModel.authType == AuthModel.TabType.Mobile) binding.phoneView.getData() else binding.emailView.data
                viewModel.value.sendRequestOTPRequest(authModel)
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        // The store sent a code to the new contact: the code screen checks it and keeps the contact.
        if (action is ShowPinEvent) navigate(R.id.verificationFragment, bundleOf("auth_model" to authModel, "is_update" to true))
    }
}
