/*
 * Shows a dialog for ordering one product quickly. The title, subtitle, button text and email rule
 * all come from the optional quick-checkout settings. setupViews fills these texts and passes the
 * button, together with the dialog, to QuickOrderClickListener.
 */
package com.elmerio.controller.fragments.sub.productDetails

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cd.StringUtils
import com.elmerio.bases.NewBaseDialogFragment
import com.elmerio.batonia.R
import com.elmerio.model.AppSetting
import com.elmerio.utils.BaseViewModel
import ji.QuickOrderDialogBinding
import qh.QuickOrderClickListener

/**
 * A null checkout leaves the title, subtitle and button text empty and marks the email as
 * optional.
 */
class QuickOrderDialog(
    private val productId: Long,
    private val checkout: AppSetting.QuickCheckout?
) : NewBaseDialogFragment() {
    companion object {
        const val defaultIndex = 0

    }

    override fun createBinding(): ViewBinding {
        return QuickOrderDialogBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@QuickOrderDialog
            languageWords = this@QuickOrderDialog.languageWords
        }
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun setupViews() {
        with(binding as QuickOrderDialogBinding) {
            with(quickOrderButton) {
                text = checkout?.data?.buttonPlaceholder
                // The listener receives both the dialog and the button itself.
                setOnClickListener(
                    QuickOrderClickListener(
                        this@QuickOrderDialog,
                        this
                    )
                )
            }
            // The localized "optional" word is added to the hint unless emailRequired is exactly
            // 1.
            emailInput.etInput.hint =
                "your@email.com${if (checkout?.data?.emailRequired == 1L) "" else StringUtils.getLanguageWord("optional", emailInput.languageWords.common.elements)}"
            with(subtitleText) {
                // Title and subtitle are forced to black regardless of theme.
                setTextColor(ContextCompat.getColor(context, R.color.black))
                text = checkout?.data?.subTitle
            }

            with(titleText) {
                setTextColor(ContextCompat.getColor(context, R.color.black))
                text = checkout?.data?.title
            }
        }
    }
}
