/*
 * Shows the default store category tree in a single refreshable list. onDataReady attaches the
 * adapter and divider, hooks up pull-to-refresh and asks the view model to load. Loader and
 * success actions come back through onActionReceived. A success reorders and flags the categories
 * in the list it receives, then passes the first two levels to the adapter, and observeViewModel
 * wires item clicks.
 */
package com.elmerio.features.store.categories.subControllers

import app.categories.DefaultCategoriesSuccess
import app.categories2.StoreCategoryAdapter
import app.analytics2.AnalyticsTracker
import app.databinding2.RecyclerRefreshBinding
import app.data.ShowLoaderEvent
import app.data.UiAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DefaultCategoriesFragment : Hilt_DefaultCategoriesFragment<RecyclerRefreshBinding, CategoriesViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appConfig: AnalyticsTracker

    /**
     * Refers to the same list object as the latest success action, so the edits below also change
     * action.categories.
     */
    var categories : ArrayList<StoreCategory> ?= null

    private val viewModel by viewModels<CategoriesViewModel>()

    /**
     * Stable ids are switched on here, before onDataReady attaches the adapter. RecyclerView
     * rejects changing this setting once the adapter has observers.
     */
    private val categoriesAdapter = StoreCategoryAdapter(false).apply {
        setHasStableIds(true)
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                binding?.refreshLayout?.isRefreshing = action.showLoader
            }

            is DefaultCategoriesSuccess -> {
                categories = action.categories
                // Moves the category with id "offers" to the front, so [a, offers, b] becomes
                // [offers, a, b]. Without such a category the order is kept.
                val offerCategory = categories?.find { it.id == "offers" }
                if (offerCategory != null) {
                    categories?.remove(offerCategory)
                    categories?.add(0, offerCategory)
                }
                // A parent is flagged hasThirdLevel when any child has items of its own, and then
                // only the first such child is flagged as well. Example: children [c1 (no items),
                // c2 (items x)] flag the parent and c2, while a later child with items would stay
                // unflagged.
                categories?.forEach { parentCategory ->
                    val firstChildHasChildren = parentCategory.items?.any { childCategory ->
                        childCategory.items?.isNotEmpty() == true
                    }
                    if (firstChildHasChildren == true) {
                        parentCategory.hasThirdLevel = true
                        parentCategory.items?.find { it.items?.isNotEmpty() == true }?.hasThirdLevel =
                            true
                    }
                }
                // action.categories is the same list just reordered and flagged above.
                categoriesAdapter.updateData(
                    StoreCategory.extractFirstTwoLevels(action.categories),
                    languageWords
                )
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerRefreshBinding {
        return RecyclerRefreshBinding.inflate(inflater, container, false)
    }

    override fun createViewModel(): CategoriesViewModel = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // Click handling is attached after the base class sets up its observers.
        categoriesAdapter.clickListener = CategoryClickAction(this)
    }

    override fun onDataReady() {
        binding?.run {
            recyclerView.adapter = categoriesAdapter
            ContextCompat.getDrawable(recyclerView.context, R.drawable.line_sep_gray_lll_c)
                ?.let {
                    DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
                        .apply {
                            setDrawable(it)
                        }.also {
                            recyclerView.addItemDecoration(it)
                        }
                }
            // Pull-to-refresh reloads through the same call as the first load below.
            refreshLayout.setOnRefreshListener { viewModel.loadCategories() }
        }
        viewModel.loadCategories()
    }

}
