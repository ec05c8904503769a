/*
 * Lists the menu options passed in the arguments in a sheet. It turns the parcelable list into
 * adapter items with createOptions and shows them in a vertical list with dividers.
 */
package com.elmerio.features.store.orderDetails.subControllers

import app.adapters.GenericAdapter
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.OrderOptionsBinding
import lists.createOptions
import utils.BundleKeys
import javax.inject.Inject

@AndroidEntryPoint
class OrderOptionsSheetFragment : Hilt_OrderOptionsSheetFragment<OrderOptionsBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Stable ids must be set before the adapter is attached to a RecyclerView, and this field
     * initializer ensures that, since the list gets the adapter only in onFirstViewCreated.
     */
    private val adapter: GenericAdapter = GenericAdapter(7).apply { setHasStableIds(true) }

    private val options by lazy { arguments?.getParcelableArrayList<Parcelable>(BundleKeys.ARG_MENU) }
    val viewModel by viewModels<EmptyViewModel>()
    override fun createViewModel() = viewModel

    override fun onFirstViewCreated() {
        // Without arguments or a menu list under the key, nothing is submitted and the list stays
        // empty.
        options?.let {
            adapter.submitList(it.createOptions())
        }
        binding?.itemList?.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the divider drawable can't be loaded.
                setDrawable(ContextCompat.getDrawable(context, R.drawable.bho_br_1_gray)!!)
            })
            adapter = this@OrderOptionsSheetFragment.adapter
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OrderOptionsBinding = OrderOptionsBinding.inflate(inflater, container, false).apply {
        languageWords = this@OrderOptionsSheetFragment.languageWords
    }
}
