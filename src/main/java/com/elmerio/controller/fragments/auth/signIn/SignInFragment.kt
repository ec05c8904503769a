/*
 * Builds the sign-in screen from injected app settings: terms text, logo, email or mobile input
 * tabs, a continue button and social login buttons. onViewCreated runs the setup steps once, and
 * activateAuthType chooses the starting tab. showEmailAuth and showMobileAuth switch between
 * inputs by recording the type in the view model's auth model and clearing the hidden input. Auth
 * results come back through the view model's onResult, which is pointed at this fragment. Social
 * logins open LoginBySocialFragment with the provider's URL in the arguments.
 */
package com.elmerio.controller.fragments.auth.signIn

import app.util.UiFactory
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseFragment
import com.elmerio.batonia.R
import com.elmerio.controller.fragments.auth.signIn.views.TabContainer
import com.elmerio.model.AppSetting
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.singleton.AppSettingsHolder
import dagger.hilt.android.AndroidEntryPoint
import databinding.SignInBinding
import extensions.ViewUtils
import helpers.AppUtils
import javax.inject.Inject
import listeners.ActionClickListener
import listeners.AppleLoginClick
import listeners.AuthClickListener
import listeners.AuthResultHandler
import listeners.FacebookLoginClick
import listeners.GoogleLoginClick
import listeners.LinkClickHandler
import listeners.MobileSubmitHandler
import listeners.SwitchAuthTypeHandler

@AndroidEntryPoint
class SignInFragment : BaseFragment<SignInBinding, SignInViewModel>() {

    override val getViewModelClass: Class<SignInViewModel>
        get() = SignInViewModel::class.java

    @Inject
    lateinit var settings: AppSetting

    @Inject
    lateinit var setting: AppSetting

    override fun onStart() {
        // The title is sent before super.onStart and is looked up under the "login" key of the
        // header block.
        listener?.onAction(FragmentFunctionType.SetTitle, languageData.blocks.header["login"])
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTermsText()
        setupLogo()
        setupFormControls()
        activateAuthType()
        setupMobileInputListener()
        setupSocialProviders()
    }

    private fun setupTermsText() = binding.termsText.apply {
        // The terms text is shown only when feedback reporting is exactly true; null hides it.
        visibility = if (setting.isFeedbackReportingEnabled == true) View.VISIBLE else View.GONE
        // The privacy policy part is underlined in the HTML, and taps on the whole view go to
        // LinkClickHandler.
        text = Html.fromHtml(
            "${languageData.mobileApp.strings["accept_terms_conditions"]}.. <u>${languageData.mobileApp.strings["privacy_policy"]}</u>"
        )
        ViewUtils.setClickAction(this, LinkClickHandler(this@SignInFragment))
    }

    private fun setupLogo() = binding.logoImage.apply {
        // Corner size is 38dp converted to pixels for this view's display.
        withRound = ViewUtils.dpToPx(this, 38f)
        fullRound = true
        setImageResource(R.mipmap.ic_store_logo)
    }

    private fun setupFormControls() = with(binding) {
        ViewUtils.setTextStyle(tvWelcomeMessage, 1)
        ViewUtils.setTextStyle(tvSubWelcome, 0)

        // rounded backgrounds filled with the given colors
        tabContainer.background = UiFactory.createRoundedDrawable(radius = ViewUtils.dpToPx(tabContainer, 8f), fillColor = -286331154)
        etEmail.background = UiFactory.createRoundedDrawable(radius = ViewUtils.dpToPx(etEmail, 8f), fillColor = -460552)
        ViewUtils.setInputStyle(etEmail.etInput, 0)
        authMobileInput.background = UiFactory.createRoundedDrawable(radius = ViewUtils.dpToPx(authMobileInput, 8f), fillColor = -460552)

        // The second argument is true unless auth.forced is exactly true, so a null auth block is
        // treated the same as not forced.
        ViewUtils.hide(authToggle, !(settings.auth?.forced == true))
        authToggle.setOnClickListener(AuthClickListener(0, this@SignInFragment))

        tabContainer.argOnSwitchType = SwitchAuthTypeHandler(this@SignInFragment)
        // Set here so that results from sendAuthRequest have a receiver; while onResult is null,
        // the view model drops them.
        viewModel.onResult = AuthResultHandler(this@SignInFragment)

        continueButton.setOnClickListener(ActionClickListener(0, this@SignInFragment))
    }

    private fun activateAuthType() {
        // Mobile auth needs both the global flag and the settings to allow it; a null auth block
        // falls back to email.
        if (AppSettingsHolder.instance.isAllowAuthViaMobile && settings.auth?.mobileAllowed == true) {
            showMobileAuth()
            binding.tabContainer.emailView.isEnabled=true

        } else {
            showEmailAuth()
            // In email mode the mobile tab is disabled, so the user cannot switch to it.
            binding.tabContainer.mobileView.isEnabled=false
        }

    }

    private fun setupMobileInputListener() = with(binding.authMobileInput) {
            argOnClickSubmit = MobileSubmitHandler(this@SignInFragment)
    }

    private fun setupSocialProviders() {
        // Null and empty provider lists both hide the whole social block and skip the buttons.
        if (settings.providers.isNullOrEmpty()) {
            ViewUtils.hide(binding.socialContainer, true)
            return
        }

        // The matched name itself is passed to the listener. For example, a list of ["google"]
        // reveals only the Google button, and names other than the three known ones are ignored.
        settings.providers?.firstOrNull { it == "apple" }?.let { provider ->
            binding.appleButton.apply {
                ViewUtils.hide(this, false)
                setOnClickListener(AppleLoginClick(0, this@SignInFragment, provider))
            }
        }

        settings.providers?.firstOrNull { it == "google" }?.let { provider ->
            binding.googleButton.apply {
                ViewUtils.hide(this, false)
                setOnClickListener(GoogleLoginClick(this@SignInFragment, provider))
            }
        }

        settings.providers?.firstOrNull { it == "facebook" }?.let { provider ->
            binding.facebookButton.apply {
                ViewUtils.hide(this, false)
                setOnClickListener(FacebookLoginClick(0, this@SignInFragment, provider))
            }
        }
    }

    override fun createBinding(): ViewBinding {
        val binding = SignInBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        // Gives layout expressions the language strings before the binding is used.
        binding.setLang(languageData)
        return binding
    }



    fun openSocialLogin(socialType: String){
        val bundle = Bundle().apply {
            // The social type is appended as the last path segment, and the key "url_page" is the
            // one LoginBySocialFragment reads.
            putString("url_page", "https://api.platform.example/store/v1/auth/social-login/${socialType}")
        }
        AppUtils.findNavController(this).navigate(R.id.action_signInFragment_to_loginBySocialFragment, bundle, null)
    }

    fun showEmailAuth() {
        viewModel.authModel.authType = TabContainer.AuthType.Email
        ViewUtils.hide(binding.authMobileInput, true)
        // The hidden mobile input is cleared, so an old number does not remain after switching to
        // email.
        binding.authMobileInput.mobileInput?.text = ""
        binding.tabContainer.apply {
            updateTabStyles(emailView, mobileView)
        }
        ViewUtils.hide(binding.etEmail, false)

    }

    fun showMobileAuth() {
        viewModel.authModel.authType = TabContainer.AuthType.Mobile
            ViewUtils.hide(binding.etEmail, true)
            // Mirror of showEmailAuth: the email text is cleared, and the tab styles are updated
            // with the two tabs in swapped order.
            binding.etEmail.etInput.text?.clear()
        binding.tabContainer.apply {
            updateTabStyles(mobileView, emailView)
        }
        ViewUtils.hide(binding.authMobileInput, false)

    }

    companion object {
        const val NO_FLAGS = 0
    }
}
