/*
 * Collects a gift card code and PIN in a reused login form and asks the shared WalletViewModel to
 * activate the card. Labels, hints and two help pages come from the "gift" word table, and the
 * help pages open as HTML in a web view. Submitting sends an ActionActivateGiftCard only when both
 * fields are filled. When the view model answers with OnActivateGiftCardSuccess, the sheet passes
 * the returned gift card to onResultCallback and closes itself.
 */
package com.elmerio.features.store.wallet.subControllers

import app.data.UiAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.wallet.WalletViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.AuthFormBinding
import wallet2.OnActivateGiftCardSuccess
import javax.inject.Inject
import com.elmerio.models.GiftCardResponse

@AndroidEntryPoint
class WalletGiftCardBottomSheet : Hilt_WalletGiftCardBottomSheet<AuthFormBinding, WalletViewModel>() {

    /**
     * Set by whoever shows the sheet. When it is null, a successful activation still closes the
     * sheet, but the gift card is passed to no one.
     */
    var onResultCallback: ((GiftCardResponse) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() {

        binding?.apply {
            actionText.text =
                languageWords.pages.gift["activate"]
            icons.setOnClickListener {
                openWebView(html = languageWords.pages.gift?.get("activateHint")?.toString())
            }
            hintText.text =
                languageWords.pages.gift["code"]
            // The code and PIN fields reuse the form's email and password inputs, and the two
            // error texts serve as their hints.
            emailInput.hint =
                languageWords.pages.gift["code_error"]

            footerText.text = "PIN"
            passwordInput.hint =
                languageWords.pages.gift["pin_error"]
            submitButton.setOnClickListener {
                // Both inputs must be non-blank, so tapping submit with an empty or spaces-only
                // field does nothing and no request is sent.
                if (emailInput.getInputValue().isNotBlank() && passwordInput.getInputValue().isNotBlank()) {
                    viewModel?.doAction(
                        ActionActivateGiftCard(
                            emailInput.getInputValue(),
                            passwordInput.getInputValue(),
                            this@WalletGiftCardBottomSheet::class.java,
                            true
                        )
                    )
                }
            }
            titleText.setOnClickListener {
                openWebView(html = languageWords.pages.gift?.get("giftCardHelp")?.toString())
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is OnActivateGiftCardSuccess -> {
                // The callback runs before the dismissal, so the caller gets the gift card while
                // the sheet is still attached. dismissAllowingStateLoss also closes the sheet if
                // its state has already been saved.
                onResultCallback?.invoke(action.giftCard)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AuthFormBinding.inflate(inflater, container, false).apply {
            // Gives the layout's own expressions the same word tables; Hilt has injected them by
            // the time the binding is created.
            words = languageWords
        }

    private val viewModel: WalletViewModel by viewModels()
    override fun createViewModel(): WalletViewModel = viewModel

}
