/*
 * Shows product search results inside a parent screen and hands a chosen product back to the
 * previous back-stack entry. Typing in searchEdit or pulling to refresh resets the shared
 * pagination to page 1 and asks the view model to search. Results come back through
 * onActionReceived as a search-success action, which fills ProductListAdapter with the current
 * page. A tapped product is also routed through onActionReceived, as a details action, and a tap
 * on the empty-state view pops back.
 */
package com.elmerio.features.menuTheme.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.analytics2.AnalyticsTracker
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding2.EmptyListBinding
import app.datastore.CurrencyPrefsWriter
import javax.inject.Inject
import kotlinx.coroutines.launch
import menusearch.PaginationScrollListener
import app.search.products.GetProductDetailsSuccess as ProductDetailsSuccess
import app.search.products.GetSearchProductSuccess as SearchProductsSuccess
import app.home.adapter.ProductListAdapter

@AndroidEntryPoint
class MenuSearchFragment : Hilt_MenuSearchFragment<EmptyListBinding, MenuSearchViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var analyticsEvents: AnalyticsTracker

    @Inject
    lateinit var currencyDataStore: CurrencyPrefsWriter

    /**
     * Scoped to the parent fragment's ViewModelStore, so this instance, its pagination and its
     * results are shared with that parent and outlive this fragment; the factory is still this
     * fragment's default one.
     */
    private val viewModel: MenuSearchViewModel by viewModels({ requireParentFragment() }, factoryProducer = { defaultViewModelProviderFactory })
    private val searchResultsAdapter = ProductListAdapter()

    override fun createViewModel(): MenuSearchViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyListBinding {
        return EmptyListBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A tap is turned into a details action and sent through onActionReceived, so it reuses
        // that branch, which stores the product for the previous screen and pops.
        searchResultsAdapter.itemClickListener = { product ->
            onActionReceived(ProductDetailsSuccess(product))
        }
    }

    override fun onDataReady() {
        with(binding ?: return) {
            emptyStateView.setOnClickListener { findNavController().popBackStack() }
            // The back spot shows its mark alone, not the no_products title its binding gives it, and its
            // row (which EmptyStateView makes clickable to swallow taps) lets a tap reach the back.
            emptyStateView.binding.subtitleView.visibility = android.view.View.GONE
            emptyStateView.binding.rootLayout.isClickable = false
            recyclerView.adapter = searchResultsAdapter
            val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
            // Scroll paging is attached only when the list uses a LinearLayoutManager; with any
            // other layout manager, or none, no scroll listener is added.
            layoutManager?.let { recyclerView.addOnScrollListener(PaginationScrollListener(this@MenuSearchFragment, it, this)) }

            refreshLayout.setOnRefreshListener {
                // A pull to refresh restarts from page 1 and only re-runs the search when the
                // field has text, otherwise the spinner is stopped at once.
                viewModel.pagination.currentPage = 1
                if (searchEdit.text.isNullOrEmpty()) refreshLayout.isRefreshing = false
                searchEdit.text?.let {
                    if (it.isNotEmpty()) viewModel.search(
                        it.toString()
                    )
                }
            }
            // Searches start at three characters. For a two-character or empty field the list is
            // cleared by passing page 1 with no products, and a single character leaves the list
            // as it is.
            searchEdit.addTextChangedListener {
                lifecycleScope.launch {
                    it?.let {
                        if (it.length >= 3) {
                            // Restarting at page 1 makes the request ask for the first page of the
                            // new text, not the page the previous query had reached, since search
                            // reads pagination.currentPage.
                            viewModel.pagination.currentPage = 1
                            viewModel.search(it.toString())
                        } else if (it.length == 2 || it.isEmpty()) {
                            searchResultsAdapter.updateProducts(1, ArrayList())
                        }
                    }
                }
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> binding?.refreshLayout?.isRefreshing =
                action.showLoader

            is SearchProductsSuccess -> {
                binding?.let {
                    // Results are dropped when the field is empty by the time they arrive, so a
                    // late response cannot refill a list the watcher has just cleared.
                    if (!it.searchEdit?.text.isNullOrEmpty()) {
                        analyticsEvents.logFirebaseEvent("search_product")
                        analyticsEvents.logDisplayCategory(
                            "MainActivity",
                            "نتائج البحث"
                        )
                        // The page number that was current for the request is passed with the
                        // products, the same way the watcher passes 1 when it clears the list.
                        searchResultsAdapter.updateProducts(viewModel.pagination.currentPage, action.products)

                        // The query tracked is the field's text when the results arrive, which may
                        // differ from the text the request was sent with.
                        analyticsEvents.trackSearch(
                            binding?.searchEdit?.text.toString(),
                            context as ViewComponentManager.FragmentContextWrapper?
                        )
                    }
                }
            }

            is ProductDetailsSuccess -> {
                // The product is written to the previous entry's saved state before popping, so the
                // screen underneath receives it under "get_product_details".
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "get_product_details",
                    action.productsDetails
                )
                findNavController().popBackStack()
            }
        }
    }
}
