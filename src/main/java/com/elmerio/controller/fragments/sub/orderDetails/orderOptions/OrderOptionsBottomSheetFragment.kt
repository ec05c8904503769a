/*
 * Bottom sheet that lists order actions passed in its arguments and forwards a tapped action to
 * onActionClick. The actions are read lazily from the arguments. onDataReady hands them and the
 * click callback to the adapter. It then adds a divider to the recycler view and attaches the
 * adapter.
 */
package com.elmerio.controller.fragments.sub.orderDetails.orderOptions

import actions.OrderAction
import adapters.OrderOptionsAdapter
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBinding
import bindings.OrderOptionsBottomSheetBinding
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.utils.BaseViewModel

class OrderOptionsBottomSheetFragment : NewBaseBottomSheetFragment() {

    private val actions: ArrayList<OrderAction> by lazy {
        // A missing bundle or missing "actions_list" entry yields an empty list, so the sheet
        // shows no rows.
        arguments?.getSerializable("actions_list") as ArrayList<OrderAction>? ?: arrayListOf()
    }

    private val adapter = OrderOptionsAdapter().apply { setHasStableIds(true) }

    /**
     * Set this before onDataReady runs, because the adapter receives the value held at that
     * moment.
     */
    var onActionClick: ((OrderAction) -> Unit)? = null

    override fun createBinding(): ViewBinding {
        val binding = OrderOptionsBottomSheetBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding
    }

    override fun onDataReady() {
        // This copies the current callback. Assigning onActionClick later does not reach the
        // adapter.
        adapter.listener = onActionClick
        adapter.update(actions.toList())
        (binding as OrderOptionsBottomSheetBinding).recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).also {
                    // The !! throws if the divider drawable cannot be resolved.
                    it.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider_settings)!!)
                }
            )
            this.adapter = this@OrderOptionsBottomSheetFragment.adapter
        }
    }

    // region <====== View Model ======>

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    // endregion
}
