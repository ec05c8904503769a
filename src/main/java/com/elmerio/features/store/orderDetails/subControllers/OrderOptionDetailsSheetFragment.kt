/*
 * Shows one ordered product's name and a summary text in a sheet, both taken from the fragment
 * arguments, with a close icon that dismisses it.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.OrderProduct
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.OrderOptionDetailsSheetBinding
import utils.BundleKeys
import app.util.setOnClick

@AndroidEntryPoint
class OrderOptionDetailsSheetFragment :
    Hilt_OrderOptionDetailsSheetFragment<OrderOptionDetailsSheetBinding, EmptyViewModel>() {

    /**
     * Read lazily, so the arguments are first read when onFirstViewCreated fills the views.
     */
    private val product by lazy { argument<OrderProduct>(BundleKeys.ARG_PRODUCT, null) }
    private val summary by lazy { argument<String>(BundleKeys.ARG_SUMMARY, false) }
    override val viewModel by viewModels<EmptyViewModel>()

    override fun onFirstViewCreated() {
        binding?.apply {
            ivClose.setOnClick { dismissSheet() }
            // With no product argument, the name falls back to an empty text.
            nameView.text = product?.name ?: ""
            summaryView.text = summary
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderOptionDetailsSheetBinding = OrderOptionDetailsSheetBinding.inflate(inflater, container, false)
}
