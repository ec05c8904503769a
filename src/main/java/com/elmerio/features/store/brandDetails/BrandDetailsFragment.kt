/*
 * Shows one brand's products in a paged list that can switch between grid and list layouts.
 * onDataReady asks the view model for the current page of brandId, logs a display event, wires the
 * refresh and sort controls and attaches the adapter; a coroutine then loads the stored layout
 * choice, which reaches setLayoutMode to install a layout manager with its matching pagination
 * listener. Results return through onActionReceived as GetBrandProductsSuccess, where the page
 * number held in the view model's pagination decides how the adapter is updated and whether the
 * empty state shows. The paginationListener field carries the installed scroll listener across
 * layout switches so each switch can remove the previous one.
 */
package com.elmerio.features.store.brandDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsTracker
import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.databinding2.EmptyListBinding3 as EmptyListBinding
import app.dates.RefreshLambda
import app.datastore.VerticalFlagProvider
import app.brand.details.ArrangeSortLoader
import app.brand.details.BrandDetailsActionHandler
import app.brand.details.BrandProductClickAction
import app.brand.details.GetBrandProductsSuccess
import app.brand.details.GridPaginationScrollListener
import app.brand.details.GridSpanSizeLookup
import app.brand.details.LinearPaginationScrollListener
import decoration.SpacingDecoration
import app.productlist.ProductCellType
import productlist.ProductListAdapter
import app.util.dpToPx
import app.util.isTablet
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrandDetailsFragment : Hilt_BrandDetailsFragment<EmptyListBinding,BrandDetailsViewModel>() {
    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var verticalFlagProvider: VerticalFlagProvider

    /** The stored list type the brand's pieces read (ArrangeSortLoader). */
    val listTypeDataStore: VerticalFlagProvider get() = verticalFlagProvider
    @Inject
    lateinit var analyticsEvents: AnalyticsTracker

    /**
     * Null when there are no arguments or no "brand" Parcelable in them.
     */
    private val brand by lazy { arguments?.getParcelable<Brand>("brand") }
    /**
     * Prefers the "brand_id" argument; otherwise uses the brand's id as text, and if brand is also
     * null, Kotlin's null toString gives the text "null".
     */
    val brandId by lazy { arguments?.getString("brand_id") ?:
        brand?.id.toString()
    }

    /**
     * Stable ids are set here, at construction, because RecyclerView rejects setHasStableIds once
     * the adapter has observers, which happens when it is attached in onDataReady.
     */
    private val productAdapter = ProductListAdapter().also { it.setHasStableIds(true) }
    /**
     * The scroll listener installed by the latest setLayoutMode call, kept so the next call can
     * detach it.
     */
    private var paginationListener: RecyclerView.OnScrollListener? = null
    private val viewModel by viewModels<BrandDetailsViewModel>()
    override fun createViewModel() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        EmptyListBinding.inflate(inflater, container, false).apply {
            this.words = languageWords
        }

    override fun observeViewModel() {
        super.observeViewModel()
        productAdapter.apply {
            // Each adapter callback gets its own handler object bound to this fragment.
            onProductClick = BrandProductClickAction(this@BrandDetailsFragment, 0)
            onNotifyMeClick = BrandDetailsActionHandler(this@BrandDetailsFragment, 0)
            onBtnLikeClick = BrandDetailsActionHandler(this@BrandDetailsFragment, 1)
            onAddToCartClick = BrandDetailsActionHandler(this@BrandDetailsFragment, 2)
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> binding?.refreshLayout?.isRefreshing = action.showLoader

            is GetBrandProductsSuccess -> {
                // The toolbar title changes only when the response carries a brand with a name.
                action.brand?.name?.let { dispatchActionToParent(SetTitleEvent(it), false) }
                if (viewModel.pagination.currentPage == 1) binding?.recyclerView?.smoothScrollToPosition(0)
                toggleEmptyState(show = false)

                // The view model replaces pagination before sending this action, so this is the
                // page just loaded.
                val pageNumber = viewModel.pagination.currentPage
                val newProducts = action.products

                productAdapter.updateProducts(pageNumber, newProducts)

                // Only an empty first page hides the list; an empty later page keeps the earlier
                // pages shown.
                binding?.recyclerView?.isVisible = pageNumber > 1 || newProducts.isNotEmpty()
                // For example, page 1 with 0 products hides the list and shows the empty state;
                // page 3 with 0 products leaves the list up and the empty state hidden.
                binding?.emptyState?.isVisible = pageNumber <= 1 && newProducts.isEmpty()

            }
        }
    }

    override fun onDataReady() {
        // Requests whatever page the view model's pagination currently holds.
        viewModel.fetchBrandProducts(brandId)
        analyticsEvents.firebaseAnalytics.logEvent("display_brand", Bundle().apply {
            putString("brand_id", brandId)
        })
        binding?.let { binding ->
            binding.refreshLayout.setOnRefreshListener(RefreshLambda(this@BrandDetailsFragment, 7))
            binding.sortView.apply {
                setArrangeEnabled(true)
                setOnArrangeChanged(BrandProductClickAction(this@BrandDetailsFragment, 1))
            }
            productAdapter.apply {
                // May be null when the fragment was opened with only a "brand_id" argument.
                this.brand = this@BrandDetailsFragment.brand
            }
            binding.recyclerView.apply {
                // Adds 6 dp of top spacing around items through SpacingDecoration.
                addItemDecoration(SpacingDecoration(top = dpToPx(6f)))
                removeAllViews()
                this.adapter = productAdapter
                removeAllViews()
                // The stored list type picks the layout; it runs in a coroutine so the layout manager
                // is swapped after the current setup pass.
                lifecycleScope.launch { ArrangeSortLoader(this@BrandDetailsFragment).load() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs only while a binding exists, and rebinds every row after resume.
        binding?.let { lifecycleScope.launch { productAdapter.notifyDataSetChanged() }}
    }


    override fun onStart() {
        super.onStart()
        analyticsEvents.trackScreenView( this.javaClass.simpleName,"\u0645\u0646\u062a\u062c\u0627\u062a \u0627\u0644\u0639\u0644\u0627\u0645\u0629 \u0627\u0644\u062a\u062c\u0627\u0631\u064a\u0629")
    }

    /**
     * isList false installs a grid with 3 spans on tablets and 2 otherwise; true installs a
     * vertical linear list. Each branch sets the adapter cell type, the layout manager and the
     * pagination listener together, since the listener is built from the new layout manager and
     * would page against a stale one otherwise.
     */
    fun setLayoutMode(isList: Boolean) {
        productAdapter.apply {
            if (!isList) {
                binding?.recyclerView?.let {
                    setLayoutMode(ProductCellType.PRODUCT_CELL)
                    // Clearing the manager first detaches the old one before the grid manager is
                    // attached.
                    it.layoutManager = null
                    it.layoutManager = GridLayoutManager(requireContext(), if(it.context?.isTablet() == true) 3 else 2).apply {
                        spanSizeLookup = GridSpanSizeLookup(it)
                    }
                    // The old listener holds the previous layout manager, so it is removed before
                    // the new one is added.
                    paginationListener?.let { old -> it.removeOnScrollListener(old) }
                    it.addOnScrollListener(
                        GridPaginationScrollListener(
                            layoutManager = (it.layoutManager as GridLayoutManager),
                            fragment = this@BrandDetailsFragment
                        ).also { listener -> paginationListener = listener }
                    )

                }
            } else {
                binding?.recyclerView?.let {
                    setLayoutMode(ProductCellType.PRODUCT_CELL_AS_LIST)
                    it.layoutManager =
                        LinearLayoutManager(it.context)
                    paginationListener?.let { old -> it.removeOnScrollListener(old) }
                    it.addOnScrollListener(
                        LinearPaginationScrollListener(
                            layoutManager = (it.layoutManager as LinearLayoutManager),
                            fragment = this@BrandDetailsFragment,
                        ).also { listener -> paginationListener = listener }
                    )
                }
            }
        }
    }

    /**
     * show true displays animationView and hides cardView; false does the reverse, and each
     * successful page load calls it with false.
     */
    fun toggleEmptyState(show: Boolean) {
        binding?.animationView?.isVisible = show
        binding?.cardView?.isVisible = !show
    }
}
