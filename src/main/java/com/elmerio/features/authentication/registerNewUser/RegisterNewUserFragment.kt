package com.elmerio.features.authentication.registerNewUser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.data.ShowLoader
import app.data.UiAction
import app.databinding2.RegisterFormBinding
import app.util.StoreSettingsReader
import com.elmerio.R
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The registration of a new customer, opened by the verification screen when the store does not
 * know the verified number or e-mail: the names (and the other contact) are sent with the verified
 * one and its code, and the login answered signs the customer in.
 */
@AndroidEntryPoint
class RegisterNewUserFragment : Hilt_RegisterNewUserFragment<RegisterFormBinding, RegisterNewUserViewModel>() {

    @Inject
    lateinit var settingsManager: StoreSettingsReader

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    val viewModel: RegisterNewUserViewModel by viewModels()

    override fun createViewModel(): RegisterNewUserViewModel = viewModel

    val authModel: AuthModel by lazy {
        requireArguments().getParcelable<AuthModel>("auth_model") as AuthModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RegisterFormBinding =
        RegisterFormBinding(inflater.inflate(R.layout.register_form, container, false)).apply {
            mLanguageWords = languageWords
            invalidateAll()
            executePendingBindings()
        }

    override fun onDataReady() {
        val binding = binding ?: return
        val isMobileType = authModel.authType == AuthModel.TabType.Mobile
        // The verified contact is not asked again: a mobile sign-up asks for the e-mail, an e-mail
        // sign-up for the mobile number.
        binding.emailView.visibility = if (isMobileType) View.VISIBLE else View.GONE
        binding.emailView.setHint(languageWords.pages.profile["email"])
        binding.phoneView.visibility = if (isMobileType) View.GONE else View.VISIBLE
        binding.titleView.visibility = View.GONE
        if (!isMobileType) {
            binding.phoneView.settingsManager = settingsManager
            binding.phoneView.applyDefaultCountry()
        }
        binding.submitButton.setOnClickListener {
            val firstName = binding.nameField.text.toString().trim()
            val lastName = binding.messageField.text.toString().trim()
            val isValid = if (isMobileType) {
                binding.emailView.isValidEmail() || appData.isEmailRequiredForRegistration != true
            } else {
                binding.phoneView.getNumber().isNotEmpty()
            }
            if (!isValid || firstName.isEmpty() || lastName.isEmpty()) {
                binding.titleView.visibility = View.VISIBLE
                return@setOnClickListener
            }
            binding.titleView.visibility = View.GONE
            if (isMobileType) {
                if (binding.emailView.isValidEmail()) authModel.email = binding.emailView.data.email
            } else {
                val phone = binding.phoneView.getData()
                authModel.mobile = phone.mobile
                authModel.countryCode = phone.countryCode
                authModel.countryKey = phone.countryKey
            }
            viewModel.register(registrationBody(authModel, firstName, lastName))
        }
        // The new customer is welcomed by the signup-success sheet, shown over the app so that it
        // stays when the sign-in screens close.
        lifecycleScope.launch {
            viewModel.registered.filterNotNull().first()
            SignupSuccessBottomSheetFragment().show(requireActivity().supportFragmentManager, "SignupSuccessBottomSheetFragment")
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        if (action is ShowLoader) binding?.submitButton?.setLoading(action.showLoader, true)
    }

    companion object {
        /** The form as auth/register reads it: the contact verified by the code, the code and the names. */
        fun registrationBody(model: AuthModel, firstName: String, lastName: String): HashMap<String, Any> {
            val body = hashMapOf<String, Any>(
                "phone" to model.mobile,
                "country_code" to model.countryCode,
                "country_key" to model.countryKey,
                "code" to model.code,
                "first_name" to firstName,
                "last_name" to lastName,
            )
            if (model.email.isNotEmpty()) body["email"] = model.email
            body["verified_by"] = if (model.authType == AuthModel.TabType.Mobile) "phone" else "email"
            return body
        }
    }
}
