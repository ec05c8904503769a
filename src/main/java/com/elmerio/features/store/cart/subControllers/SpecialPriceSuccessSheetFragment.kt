package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.picker.SheetCallback
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.SpecialPriceSuccessSheetBinding
import source.WordSource
import text.TextJoiner
import javax.inject.Inject

@AndroidEntryPoint
class SpecialPriceSuccessSheetFragment : Hilt_SpecialPriceSuccessSheetFragment<SpecialPriceSuccessSheetBinding, CartViewModel>() {
    override val viewModel by viewModels<CartViewModel>()

    @JvmField
    internal var onClose: SheetCallback? = null

    @JvmField
    internal var onBrowse: SheetCallback? = null

    private val message by lazy {
        arguments?.getString("message").orEmpty()
    }

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() {
        binding?.let {
            it.footerText.text = message

            // The title is built from two looked-up words joined by a space, e.g. "browse" and
            // "order" give "browse order".
            it.titleText.text = TextJoiner.concat(WordSource.find(languageWords, "browse"), " ", languageWords.pages.orders["order"])

            // Buttons
            it.actionButton.setOnClickListener { onBrowse?.invoke() }
            // Tapping the title runs onClose. Tapping the action button runs onBrowse. Neither
            // dismisses the sheet here; each leaves that to its callback.
            it.titleText.setOnClickListener { onClose?.invoke() }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = SpecialPriceSuccessSheetBinding.inflate(inflater, container, false).also { ui ->
        ui.languageWords = languageWords
    }
}
