/*
 * Shows the user's wish list as a paged staggered product grid, fed by WishListViewModel through
 * UI actions. Each loaded page arrives in onActionReceived as WishProductsList and goes to
 * loadWishListProducts, while ShowLoaderEvent toggles the loading animation and the
 * pull-to-refresh spinner. onDataReady attaches the adapter callbacks, pull-to-refresh and a
 * scroll listener that asks the view model for the next page once the last row is visible.
 * Removals arrive both as ProductRemovedEvent actions and through the view model's productId flow.
 * The adapter's items list is the shared state: refreshItems appends to it and the loader and
 * resume logic read its size.
 */
package com.elmerio.features.store.wishList

import actions.ProductRemovedEvent
import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.elmerio.lambdas.buildWishListActionHandler
import app.elmerio.lambdas.clearWishListIfAuthenticated
import app.elmerio.lambdas.loadWishListProducts
import app.elmerio.lambdas.refreshWishListState
import app.elmerio.lambdas.removeWishListItem
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import app.databinding2.EmptyStateBaseBinding
import app.datastore.SyncRepository
import app.datastore.UserPreferencesRepository
import decoration.SpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.productlist.ProductAdapter
import app.util.dpToPx
import app.util.isTablet
import app.util.AppStyleConfig.productCellStyle
import app.util.setupStaggeredGrid
import app.elmerio.lambdas.GetWishProductsList as WishProductsList

class WishListFragment : Hilt_WishListFragment<EmptyStateBaseBinding, WishListViewModel>() {

    val viewModel: WishListViewModel by viewModels()
    override fun createViewModel() = viewModel

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var userDataStore: UserPreferencesRepository

    @Inject
    lateinit var likedProductsDataStore: SyncRepository

    @Inject
    lateinit var analyticsEvents: AnalyticsTracker

    /**
     * Stable ids let RecyclerView match unchanged rows across the whole-list notifyDataSetChanged
     * calls that refreshItems makes.
     */
    internal val wishListAdapter: ProductAdapter = ProductAdapter()
        .apply { setHasStableIds(true) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): EmptyStateBaseBinding {
        return EmptyStateBaseBinding
            .inflate(inflater, container, false)
            .apply { }
    }

    fun setupAdapterCallbacks() {
        wishListAdapter.apply {
            itemClickListener = { analyticsEvents.trackItemSelected("Products List", it, "Favorites List"); showProductSheet(it) }
            likeListener = buildWishListActionHandler(1)
            addToCartListener = buildWishListActionHandler(2)
            notifyMeListener = buildWishListActionHandler(0)
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        // The animation is shown only when a load starts while the list already has items and
        // pull-to-refresh is not spinning; a hide event clears both the animation and the spinner.
        // A show event with an empty list or an active refresh matches neither branch and changes
        // nothing here.
        when (action) {
            is ShowLoaderEvent -> binding?.refreshLayout?.takeIf { !it.isRefreshing && action.showLoader && wishListAdapter.items.isNotEmpty() }?.let {
                binding?.animationView?.isVisible = action.showLoader
            } ?: if (!action.showLoader) {
                binding?.animationView?.isVisible = false
                binding?.refreshLayout?.isRefreshing = false
            } else null

            is WishProductsList -> lifecycleScope.launch { loadWishListProducts(this@WishListFragment, action) }

            is ProductRemovedEvent -> lifecycleScope.launch { removeWishListItem(this@WishListFragment, action.productId ?: -1L) }
        }
    }

    override fun onResume() {
        super.onResume()

        analyticsEvents.trackScreenView("FavoritesListFragment", "الامنيات")

        // An empty list on resume shows the loading animation until a later ShowLoaderEvent(false)
        // hides it.
        val isEmpty = wishListAdapter.items.isEmpty()
        lifecycleScope.launch {
            if (isEmpty) {
                binding?.animationView?.isVisible = true
            }
        }

        // With no list passed, this only redraws the current items.
        this.refreshItems()
    }

    override fun onStart() {
        super.onStart()
        // Prefer the wishlist tab's own label, falling back to the common title.
        val tabs = appData.tabBar?.tabs?.let { if (it.isEmpty()) languageWords.mobileApp.tabs else it }
        val text = tabs?.firstOrNull { it.type == ScreenType.Wishlist }?.text
            ?: languageWords.common.titles["wishlist"]
        dispatchActionToParent(SetTitleEvent(text), false)
    }

    /**
     * Collection runs only while the view is at least STARTED and restarts on each start; since
     * productId is a StateFlow, each restart first delivers its current value, which is -1 until a
     * real id is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drops products that were removed from the liked list while this screen is shown.
        viewModel.productId.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { removeWishListItem(this@WishListFragment, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Registered on the parent's parent fragment manager with this fragment as owner, so
        // nothing is registered when there is no parent fragment; the result bundle is ignored.
        parentFragment?.parentFragmentManager?.setFragmentResultListener("child_cation", this) { _, _ ->
            lifecycleScope.launch { clearWishListIfAuthenticated(this@WishListFragment, true) }
        }
    }

    override fun onDataReady() {
        setupAdapterCallbacks(); refreshItems()

        binding?.apply {
            refreshLayout.setOnRefreshListener { lifecycleScope.launch { refreshWishListState(this@WishListFragment, this@apply) } }

            itemList.apply {
                val manager = setupStaggeredGrid(
                    productAdapter = wishListAdapter,
                    isAppearanceCard = context.isTablet(),
                    buttonType = productCellStyle.buttonType
                )
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // One position comes back per span, so the largest is the furthest row
                        // shown; with no positions the listener does nothing.
                        val lastVisible = manager.findLastVisibleItemPositions(null).maxOrNull() ?: return
                        // With two spans showing positions 9 and 10 and 11 items, 10 equals 11 -
                        // 1, so the next page is requested unless a fetch is running or there is
                        // no next cursor.
                        if (lastVisible == wishListAdapter.itemCount - 1 &&
                            !viewModel.isFetching &&
                            viewModel.pagination.next != null
                        ) {
                            viewModel.loadPage(viewModel.pagination.currentPage + 1)
                        }
                    }
                })
                val paddingLarge = dpToPx(8f).toInt()
                val paddingSmall = dpToPx(6f).toInt()
                addItemDecoration(
                    SpacingDecoration(paddingSmall, paddingSmall, paddingLarge, paddingLarge)
                )
            }
        }
    }

    /**
     * Items are only ever appended here, never cleared or de-duplicated; a null or empty list
     * still triggers a full redraw.
     */
    fun refreshItems(list: ArrayList<BaseProduct>? = null) {
        lifecycleScope.launch {
            if (!list.isNullOrEmpty()) {
                wishListAdapter.items.addAll(list)
            }
            wishListAdapter.notifyDataSetChanged()
        }
    }

}
