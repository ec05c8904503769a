/*
 * Shows a sheet that asks the user to confirm cancelling an order, with its layout bound to the
 * injected language words. Each tap reports the choice to the parent as CancelOrderConfirmed or
 * CancelOrderDismissed and also closes the sheet. The parent decides what a confirmation does.
 */
package com.elmerio.features.store.orderDetails.subControllers

import actions.CancelOrderConfirmed
import actions.CancelOrderDismissed
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CancelOrderBinding
import orders.CancelOrderCallback
import app.util.setOnClick
import app.orders.dismissSheet
import javax.inject.Inject

@AndroidEntryPoint
class CancelOrderSheetFragment : Hilt_CancelOrderSheetFragment<CancelOrderBinding, EmptyViewModel>() {

    lateinit var callback: CancelOrderCallback

    /**
     * Injected before createBinding reads it, and handed to the layout for its texts.
     */
    @Inject lateinit var languageWords: LanguageWords

    val viewModel by viewModels<EmptyViewModel>()
    override fun createViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CancelOrderBinding {
        return CancelOrderBinding.inflate(inflater, container, false).apply {
            languageWords = this@CancelOrderSheetFragment.languageWords
        }
    }

    /**
     * The button sends CancelOrderConfirmed and closes the sheet; cancel closes first, then sends
     * CancelOrderDismissed to the parent.
     */
    override fun onFirstViewCreated() {
        binding?.apply {
            actionButton.setOnClickListener {
                dispatchActionToParent(CancelOrderConfirmed(), false)
                dismissSheet(false)
            }
            // The title view, not a separate button, is what backs out of the cancellation.
            titleView.setOnClick {
                dismissSheet()
                dispatchActionToParent(CancelOrderDismissed(), false)
            }
        }
    }
}
