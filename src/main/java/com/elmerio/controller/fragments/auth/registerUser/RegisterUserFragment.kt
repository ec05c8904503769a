/*
 * Shows the registration form for a user arriving with an AuthModel argument. It hides the contact
 * field that matches the login type and marks email as optional unless the settings require it.
 * The submit button merges the stored AuthModel values with the form input and sends them through
 * the view model, whose result goes to the RegisterUserVerifyListener set at view creation.
 * Country picks in the mobile field update the same AuthModel instance before submit reads it.
 */
package com.elmerio.controller.fragments.auth.registerUser

import android.os.Bundle
import android.view.View
import binding.FragmentRegisterUserBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.controller.fragments.auth.signIn.views.TabContainer
import com.elmerio.model.AppSetting
import com.elmerio.model.AuthModel
import com.elmerio.model.enums.VerifiedMethod
import dagger.hilt.android.AndroidEntryPoint
import extensions.setGone
import registerlisteners.RegisterUserVerifyListener
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class RegisterUserFragment :
    BaseFragment<FragmentRegisterUserBinding, RegisterUserViewModel>() {
    val authModel by lazy { arguments?.getSerializable("auth_model") as? AuthModel }

    @Inject
    lateinit var settings: AppSetting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before any submit, or results from sendRegistration are dropped.
        viewModel.onResult = RegisterUserVerifyListener(this)
        authModel?.let {
            // Email calls setGone(false) on the mobile field and Phone on the email field; any
            // other type changes neither.
            when (it.authType) {
                TabContainer.LoginType.Email -> {
                    b.authMobile.setGone(false)
                }
                TabContainer.LoginType.Phone -> {
                    b.authEmail.setGone(false)
                }
                else -> {}
            }
        }
        // The "optional" word is appended unless emailRequired is exactly true, so a null auth
        // section or flag also counts as optional.
        b.authEmail.etInput.hint = "your@email.com${if (settings.auth?.emailRequired == true) "" else b.authEmail.languageWords.common.elements["optional"]}"

        b.submitButton.setOnClickListener {
                    // Empty strings and SMS fill in when authModel or one of its fields is
                    // missing. Note that countryKey is converted to text, and a null becomes an
                    // empty string.
                    viewModel.sendRegistration(
                        this@RegisterUserFragment,
                        authModel?.mobile ?: "",
                        authModel?.countryCode?.uppercase() ?: "",
                        authModel?.countryKey?.toString() ?: "",
                        authModel?.verificationCode ?: "",
                        authModel?.verifiedBy ?: VerifiedMethod.SMS,
                        b.authEmail.getText(),
                        b.nameInput.getText(),
                        b.birthDateInput.getDate()
                    )
        }

        // The AuthModel is updated only when all three values are given; if authModel is null,
        // nothing is stored.
        b.authMobile.argOnClickSubmit = { isoCode, callingCode, totalChars ->
            if (isoCode != null && callingCode != null && totalChars != null) {
                // Locale.ENGLISH keeps upper-casing independent of the device language.
                authModel?.countryCode = isoCode.uppercase(Locale.ENGLISH)
                authModel?.countryKey = String.format("%s", callingCode)
            }
        }
    }

    override fun getViewModelClass(): Class<RegisterUserViewModel> = RegisterUserViewModel::class.java

    override fun createBinding() = FragmentRegisterUserBinding.inflate(layoutInflater).apply {
        lifecycleOwner = this@RegisterUserFragment
        viewModel = this@RegisterUserFragment.getViewModel()
    }

}
