package com.elmerio.features.authentication.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.data.ShowLoader
import app.data.UiAction
import app.databinding2.LoginFormBinding
import app.util.AppStyleConfig
import app.util.StoreSettingsReader
import com.elmerio.R
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The sign-in screen: the customer enters a mobile number (or, on the second tab, an e-mail) and asks
 * for a code; once the store has sent it, the verification screen opens with what was entered.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginFormBinding, LoginViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var storeSettingsReader: StoreSettingsReader

    val viewModel: LoginViewModel by viewModels()

    override fun createViewModel(): LoginViewModel = viewModel

    /** True while the mobile tab is chosen, false on the e-mail tab. */
    var isLoginUser = true

    /** What the last code was asked for, handed on to the verification screen. */
    var authModel: AuthModel? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginFormBinding =
        LoginFormBinding(inflater.inflate(R.layout.login_form, container, false)).apply {
            words = languageWords
            invalidateAll()
            executePendingBindings()
        }

    override fun onDataReady() {
        val binding = binding ?: return
        binding.phoneInput.settingsManager = storeSettingsReader
        binding.phoneInput.applyDefaultCountry()
        binding.emailInput.visibility = View.GONE
        binding.emailInput.setHint(languageWords.pages.profile["email"])
        binding.errorText.visibility = View.GONE
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(languageWords.pages.profile["mobile"]).setTag(true))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(languageWords.pages.profile["email"]).setTag(false))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                isLoginUser = tab.tag as? Boolean ?: true
                binding.errorText.visibility = View.GONE
                binding.phoneInput.visibility = if (isLoginUser) View.VISIBLE else View.GONE
                binding.emailInput.visibility = if (isLoginUser) View.GONE else View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.loginButton.setOnClickListener {
            binding.errorText.visibility = View.GONE
            // An e-mail that is not one shows the form's error instead of asking the store.
            if (!isLoginUser && !binding.emailInput.isValidEmail()) {
                binding.errorText.visibility = View.VISIBLE
                return@setOnClickListener
            }
            val model = if (isLoginUser) binding.phoneInput.getData() else binding.emailInput.data
            authModel = model
            viewModel.sendVerificationCode(model)
        }
        // The registration title opens the store's own registration page.
        binding.registrationTitle.setOnClickListener { navigate(R.id.registrationWebViewFragment) }
        // Each social account the store lets customers sign in with (settings' providers) takes one
        // of the icons, in order; it opens that account's sign-in page.
        val providers = storeSettingsReader.settings?.providers.orEmpty()
        binding.socialLayout.visibility = if (providers.isEmpty()) View.GONE else View.VISIBLE
        listOf(binding.firstSocialIcon, binding.secondSocialIcon, binding.thirdSocialIcon).forEachIndexed { i, icon ->
            val provider = providers.getOrNull(i)
            icon.visibility = if (provider == null) View.GONE else View.VISIBLE
            icon.contentDescription = provider
            icon.setOnClickListener { navigate(R.id.loginBySocialFragment, bundleOf("url_page" to "${AppStyleConfig.baseUrl}auth/social-login/$provider")) }
        }
        // The code was sent: the verification screen checks it.
        lifecycleScope.launch {
            viewModel.codeSent.filterNotNull().collect {
                val model = authModel ?: return@collect
                viewModel.codeHandled()
                navigate(R.id.verificationFragment, bundleOf("auth_model" to model, "auth_tab" to model.authType))
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        if (action is ShowLoader) binding?.loginButton?.setLoading(action.showLoader, true)
    }
}
