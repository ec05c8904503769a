/*
 * Shows a bottom sheet after a special-price request with the "message" argument as footer text
 * and a title built from two looked-up words. Neither button dismisses the sheet itself; each one
 * only runs the callback that its caller set.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.SpecialPriceSuccessSheetBinding
import helpers.getWord
import javax.inject.Inject

@AndroidEntryPoint
class SpecialPriceSuccessSheetFragment : Hilt_SpecialPriceSuccessSheetFragment<SpecialPriceSuccessSheetBinding, CartViewModel>() {
    val viewModel by viewModels<CartViewModel>()
    override fun createViewModel() = viewModel

    @JvmField
    internal var onClose: (() -> Unit)? = null

    @JvmField
    internal var onBrowse: (() -> Unit)? = null

    /**
     * Empty when the argument is missing, so the footer then shows no text.
     */
    private val message by lazy {
        arguments?.getString("message").orEmpty()
    }

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() {
        binding?.let {
            it.footerText.text = message

            // For example, words "Browse" and "Order" give "Browse Order". A missing orders entry
            // would appear as the text "null".
            it.titleText.text = "${languageWords.getWord("browse")} ${languageWords.pages.orders["order"]}"

            // Buttons
            it.actionButton.setOnClickListener { onBrowse?.invoke() }
            // Tapping the title is the close action. If onClose is null, the tap does nothing.
            it.titleText.setOnClickListener { onClose?.invoke() }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SpecialPriceSuccessSheetBinding = SpecialPriceSuccessSheetBinding.inflate(inflater, container, false).also { ui ->
        ui.languageWords = languageWords
    }
}
