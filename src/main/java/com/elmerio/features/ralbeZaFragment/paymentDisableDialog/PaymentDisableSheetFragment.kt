/*
 * Shows a translated notice in an inflated row layout and dismisses itself when the row's icon
 * view is tapped.
 */
package com.elmerio.features.ralbeZaFragment.paymentDisableDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.IconRowBinding
import javax.inject.Inject
import helpers.translate
import app.util.setOnClick

@AndroidEntryPoint
class PaymentDisableSheetFragment  : Hilt_PaymentDisableSheetFragment<IconRowBinding, EmptyViewModel>() {
    private val viewModel by viewModels<EmptyViewModel>()

    @Inject
    lateinit var languageWords: LanguageWords


    override fun onFirstViewCreated() {
        binding?.apply {
            // The text is looked up by key in the injected word list, so it follows the loaded
            // language.
            textView.text = languageWords.translate("will_enable_after_publishing_app")
            // tvCancel is the private alias for iconView declared below, so tapping the icon
            // closes the sheet.
            tvCancel.setOnClick { dismiss() }
        }
    }
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): IconRowBinding = IconRowBinding.inflate(inflater, container, false)
    /**
     * Returns the same lazily created viewModels instance, so the base class and this fragment
     * share one model.
     */
    override fun createViewModel(): EmptyViewModel = viewModel
}

/** The sheet's close button. */
private val IconRowBinding.tvCancel get() = iconView

