package com.elmerio.features.store.sortSheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.databinding2.RadioButtonsBinding
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductsCategory
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lists a product list's sort options ("sort_options", the one with id "selected_sort" checked)
 * under the "title" argument; checking one hands it to [sortSettingsHelper] and closes the sheet.
 */
@AndroidEntryPoint
class SortingSheetFragment : Hilt_SortingSheetFragment<RadioButtonsBinding, EmptyViewModel>() {

    private val viewModel: EmptyViewModel by viewModels()
    val sortOptions = MutableLiveData<ArrayList<ProductsCategory.SortOption>>(arrayListOf())
    var sortSettingsHelper: ((Any?) -> Unit)? = null

    override fun createViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RadioButtonsBinding =
        RadioButtonsBinding.inflate(inflater, container, false)

    override fun onFirstViewCreated() {
        @Suppress("DEPRECATION")
        sortOptions.value = arguments?.getParcelableArrayList<ProductsCategory.SortOption>("sort_options") ?: arrayListOf()
        val selected = arguments?.getString("selected_sort")
        binding?.titleView?.text = arguments?.getString("title")
        // A choice closes the sheet by itself: the sheet has no action button.
        binding?.actionButton?.visibility = View.GONE
        binding?.radioGroup?.apply {
            sortOptions.value.orEmpty().forEachIndexed { index, option ->
                addView(RadioButton(context).apply {
                    id = index
                    text = option.name
                    isChecked = option.id == selected
                })
            }
            // The checked button's id is its option's index (the sort case of the sheets' radio listener).
            setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { _, checkedId ->
                sortSettingsHelper?.invoke(sortOptions.value!![checkedId])
                dismissAllowingStateLoss()
            })
        }
    }
}
