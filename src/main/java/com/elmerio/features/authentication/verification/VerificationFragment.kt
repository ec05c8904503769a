/*
 * Lets the customer enter the 4-digit code sent to their phone or e-mail. onDataReady reads the
 * AuthModel from the arguments, starts the resend timer, enables confirm only for a full pin and
 * fills in the message naming the contact. Confirm sends the code through VerificationViewModel,
 * and its results come back as UiActions to onActionReceived. There, a success either opens
 * registration for a new customer or saves the login, refusals show in the error line, and in
 * update mode the verified contact closes the host.
 */
package com.elmerio.features.authentication.verification

import app.data.ShowLoader as ButtonLoading
import app.data.UiAction
import app.data.ShowErrorMessage
import app.analytics2.AnalyticsTracker as AnalyticsEvents
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.AuthModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoginModel
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentVerificationBinding
import app.util.getPrimaryColor
import app.util.highlightText
import extensions.setSpan
import feedback.MessageType
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics.OneSignalUserSync as OneSignalTracker
import app.datastore.UserPreferencesRepository as AppTracker
import verification.CodeResent
import verification.ResendTimer
import verification.ShowMessage
import verification.VerificationFailed
import verification.VerificationSuccess
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import mobileupdate.CodeVerifiedEvent

@AndroidEntryPoint
class VerificationFragment : Hilt_VerificationFragment<FragmentVerificationBinding, VerificationViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * The arguments must hold an AuthModel under "auth_model"; if they don't, the cast throws on
     * first use.
     */
    val authModel: AuthModel by lazy {
        requireArguments().getParcelable<AuthModel>("auth_model") as AuthModel
    }

    /**
     * A safe cast, so this is null when "auth_tab" is missing or is not a TabType.
     */
    val tabLazy by lazy {
        requireArguments().getSerializable("auth_tab") as? AuthModel.TabType
    }

    val viewModel: VerificationViewModel by viewModels()

    override fun createViewModel(): VerificationViewModel = viewModel

    @Inject
    lateinit var appTracker: AppTracker

    @Inject
    lateinit var analyticsEvents: AnalyticsEvents

    @Inject
    lateinit var oneSignalTracker: OneSignalTracker


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVerificationBinding {
        return FragmentVerificationBinding.inflate(inflater, container, false).apply {
            this.languageWords = this@VerificationFragment.languageWords
        }
    }

    override fun onDataReady() {
        // isUpdate is set here, before confirm can be pressed, so the view model already knows
        // which request to send.
        val binding = binding ?: return
        // Opened by the change-contact screen: the code keeps the new contact.
        viewModel.isUpdate = arguments?.getBoolean("is_update") == true

        // The header's cooldown text may be null. The same timer start runs again after each
        // CodeResent.
        val verificationCodeCooldown =
            languageWords.blocks.header["resend_after"] as String?
        ResendTimer(verificationCodeCooldown, this)
            .start()

        val context = requireContext()
        val keyColor = getPrimaryColor()
        // create returns null if the drawable can't load, and the !! then throws.
        val keyDrawable =
            VectorDrawableCompat.create(context.resources, R.drawable.ic_key_outline, context.theme)!!
        // SRC_IN keeps the icon's shape but paints it in the primary color.
        keyDrawable.setColorFilter(keyColor, PorterDuff.Mode.SRC_IN)
        binding.ivKey.setImageDrawable(keyDrawable)
        binding.btnConfirm.text = languageWords.common.elements["confirm"]
        // Confirm is enabled only at exactly 4 characters; null text counts as not full.
        binding.pinView.doAfterTextChanged {
            binding.btnConfirm.isEnabled = it?.length == 4
        }
        binding.btnConfirm.setOnClickListener {
            // apply writes the code into the fragment's own AuthModel, so the registration screen
            // later gets it too. With isUpdate, the view model sends it as a contact update;
            // otherwise sendCode = true picks verifyCode.
            viewModel.sendVerificationCode(
                authModel = authModel.apply {
                    // The code goes with the phone fields or with the e-mail (AuthRepository.buildAuthParams).
                    code = binding.pinView.text.toString()
                },
                sendCode = true
            )
        }
        // The message marks the place of the number or e-mail with ":mobile." or ".mobile:"
        val subWelcome = if (authModel.authType == AuthModel.TabType.Mobile) {
            // Both markers are replaced, so "sent to :mobile." becomes "sent to", then the number
            // on its own line. The e-mail branch uses the same key.
            languageWords.pages.gift["mobile_confirm_msg"]
                .replace(":mobile.", "\n${authModel.fullNumber}\n")
                .replace(".mobile:", "\n${authModel.fullNumber}\n")
        } else {
            languageWords.pages.gift["mobile_confirm_msg"]
                .replace(":mobile.", "\n${authModel.email}\n")
                .replace(".mobile:", "\n${authModel.email}\n")
        }
        binding.tvSubWelcome.text = subWelcome
        // The contact is highlighted inside the message and then set in bold.
        binding.tvSubWelcome.highlightText(
            subWelcome,
            if (authModel.authType == AuthModel.TabType.Mobile) authModel.fullNumber else authModel.email,
            ContextCompat.getColor(requireContext(), 2131099754)
        )
        binding.tvSubWelcome.setSpan(
            if (authModel.authType == AuthModel.TabType.Mobile) authModel.fullNumber else authModel.email,
            FontTypeface.BOLD
        )
    }

    // A refused code shows in the error line below the pin.
    override val showsOwnErrors = true

    /**
     * The base class handles the action first, then this screen adds its own handling.
     */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ButtonLoading -> {
                val binding = binding ?: return
                val elmerioButton = binding.btnConfirm ?: return
                // Passes whether the pin is full, the same test that enables confirm.
                elmerioButton.setLoading(
                    action.showLoader,
                    binding.pinView?.length() == 4
                )
            }

            is CodeResent -> {
                val verificationCodeCooldown =
                    languageWords.blocks.header["resend_after"] as String?
                ResendTimer(verificationCodeCooldown, this)
                    .start()

                val binding = binding ?: return
                // A fresh code hides any earlier error.
                binding.tvError?.visibility = View.GONE
            }

            is VerificationFailed -> {
                showErrorMessage(MessageType.ERROR, false)
            }

            is VerificationSuccess -> {
                val binding = binding
                // Clearing the pin also disables confirm, through doAfterTextChanged.
                binding?.pinView?.setText("")
                oneSignalTracker.optInPushSubscription()
                // Only NewCustomer goes to registration; every other case, null included, saves
                // the login.
                when (action.loginModel.case) {
                    LoginModel.Case.NewCustomer -> {
                        analyticsEvents.logFirebaseEvent("register_new")
                        val title =
                            languageWords.common.titles["registration"]
                        // The AuthModel passed on already holds the entered code.
                        val args = bundleOf(
                            "arg_title" to title,
                            "auth_model" to authModel
                        )

                        navigate(R.id.navRegisterFragment, args)
                    }

                    else -> {
                        // Runs on the fragment's lifecycle scope, so it stops if the fragment is
                        // destroyed.
                        lifecycleScope.launch {
                            val loginModel = action.loginModel
                            // The login is kept, so the customer stays signed in.
                            appTracker.saveLogin(loginModel)
                            // Only a null case logs "login"; other non-new cases save without an
                            // event.
                            if (loginModel.case == null) {
                                analyticsEvents.logFirebaseEvent("login")
                            }
                            binding?.tvError?.visibility = View.GONE
                        }
                    }
                }
            }

            // The store's answer to a code it does not take (wrong or expired) shows in the error line.
            is ShowErrorMessage -> binding?.tvError?.run {
                visibility = View.VISIBLE
                // A null error leaves the line visible but empty.
                text = action.error?.errorMessage
            }

            is ShowMessage -> {
                // Shown in the same error line as refused codes.
                binding?.let {
                    it.tvError?.run {
                        visibility = View.VISIBLE
                        text = action.message
                    }
                }
            }

            // The new contact is kept: the profile loads it again and the edit-profile host closes.
            is CodeVerifiedEvent -> {
                // Any listener registered for "user_info_updated" on the activity's fragment
                // manager gets an empty bundle.
                activity?.supportFragmentManager?.setFragmentResult("user_info_updated", Bundle())
                // Pops the back stack of the grandparent fragment; if either parent is missing,
                // nothing pops.
                parentFragment?.parentFragment?.findNavController()?.popBackStack()
            }

            else -> {}
        }
    }
}
