/*
 * Shows the products of the Brand passed in the arguments in a grid. The view model owns the
 * adapter, pagination and product list. This fragment attaches that adapter to its RecyclerView,
 * sets its click and load handlers, then asks loadProducts for the current page. Brand ids posted
 * to brandIdLiveData are handled by BrandIdObserver.
 */
package com.elmerio.controller.fragments.sub.brandDetails

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import brands.BrandCartClickListener
import brands.BrandIdObserver
import brands.BrandItemClickListener
import brands.BrandLoadedHandler
import brands.BrandScrollListener
import brands.BrandShareClickListener
import brands.BrandSpanSizeLookup
import brands.BrandWishlistClickListener
import com.elmerio.bases.NewBaseFragment
import com.elmerio.model.components.Brand
import com.elmerio.model.enums.FragmentFunctionType
import common.AppLogger
import databinding.FragmentBrandDetailsBinding
import decorations.SpacingItemDecoration
import app.util.isTablet
import helpers.translate
import ui.ViewUtils

class BrandDetailsFragment : NewBaseFragment() {

    override fun getViewModelClass(): Class<BrandDetailsViewModel> {
        return BrandDetailsViewModel::class.java
    }

    override fun createBinding(): ViewBinding {
        return FragmentBrandDetailsBinding.inflate(layoutInflater).apply {
            this.lifecycleOwner = this@BrandDetailsFragment
            languageWords = getLanguageWords()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = getViewModel() as BrandDetailsViewModel
        viewModel.brandIdLiveData.observe(this, BrandIdObserver(0, this))
    }

    private var brand: Brand? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves brand null if the argument is missing or is not a Brand.
        brand = arguments?.getSerializable("brand") as? Brand
    }

    override fun onResume() {
        super.onResume()
        AppLogger.info("BrandDetailsFragment", "منتجات العلامة التجارية")
    }

    override fun onFirstViewCreated() {

        // --- Initialize gridLayoutManager ---
        val columnsCount = if (context?.isTablet() == true) 3 else 2
        // Three columns on tablets, two otherwise; BrandSpanSizeLookup sets how many columns each
        // position spans.
        val gridLayoutManager = GridLayoutManager(requireContext(), columnsCount)
        gridLayoutManager.spanSizeLookup = BrandSpanSizeLookup(this)

        val viewModel = getViewModel() as BrandDetailsViewModel
        // The adapter lives in the view model and outlives this view, so it is given the brand
        // again on each setup.
        viewModel.adapter.brand = brand
        val binding = getBinding() as FragmentBrandDetailsBinding

        binding.recyclerView.apply {

            this@apply.setHasFixedSize(true)
            this@apply.setItemViewCacheSize(20)

            // Old child views and any previous layout manager are cleared before the new grid
            // manager is attached.
            removeAllViews()

            layoutManager = null
            layoutManager = gridLayoutManager

            adapter = viewModel.adapter

            val spacing = ViewUtils.dpToPx(this, 4f)
            addItemDecoration(
                SpacingItemDecoration(
                    intArrayOf(spacing, spacing, spacing, spacing)
                )
            )

            // --- Initialize scroll listener ---
            addOnScrollListener(BrandScrollListener(gridLayoutManager, this@BrandDetailsFragment))
        }

        // --- item "Click" listeners ---
        viewModel.adapter.onItemClick = BrandItemClickListener(this)
        // Like the brand, the adapter's handlers are set again on each setup so they point at this
        // fragment instance rather than an earlier one.
        viewModel.adapter.onWishlistClick = BrandWishlistClickListener(this)
        viewModel.adapter.onCartClick = BrandCartClickListener(this)
        viewModel.adapter.onShareClick = BrandShareClickListener(this)

        // Assigning onLoaded replaces any earlier handler.
        viewModel.onLoaded = BrandLoadedHandler(this)

        loadBrandProducts()

        // Sent once per setup, with the brand id as text.
        AppLogger.analytics.a(
            Bundle().apply {
                putString("brand_id", brand?.id.toString())
            },
            "display_brand"
        )
    }

    fun loadBrandProducts() {
        val viewModel = getViewModel() as BrandDetailsViewModel
        // The page sent is pagination.currentPage at call time, and the result is observed for
        // this fragment's lifecycle, not its view's.
        BrandDetailsViewModel.loadProducts(
            viewModel = viewModel,
            source = 4,
            brandId = brand?.id.toString(),
            pagination = viewModel.pagination,
            lifecycleOwner = this
        )
    }

    companion object {
        fun newInstance(title: String?, brand: Brand): Bundle {
            return Bundle().apply {
                putString("the_title", title)
                putSerializable("brand", brand)
            }
        }

        /**
         * isAdded picks add_to_wishlist or remove_from_wishlist, which is translated with the
         * products page words; with no actionListener, no toast is shown.
         */
        fun showWishlistToast(fragment: BrandDetailsFragment, isAdded: Boolean) {
            val pageProduct = fragment.getLanguageWords().pages.products

            val message = if (isAdded) {
                "add_to_wishlist".translate(pageProduct)
            } else {
                "remove_from_wishlist".translate(pageProduct)
            }
            fragment.actionListener?.onAction(
                FragmentFunctionType.ShowElmerioSuccessToast,
                message
            )
        }
    }
}
