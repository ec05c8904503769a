/*
 * Shows the user's wishlist in a staggered grid, or an empty message or a login prompt, depending
 * on the stored user token and the list contents. Items come first from a cached list and then
 * from FavoritesListViewModel, whose results return as FavoritesAction values through
 * handleAction. Each load or removal rewrites the cache under the key "favorites_api", and
 * updateEmptyState picks the placeholder. Adapter callbacks either forward to the host through
 * callback.onFunction or ask the view model's use case to remove an item.
 */
package com.elmerio.controller.fragments.sub.favoritesList

import actions.BaseAction
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import base.ScreenTracker
import com.elmerio.bases.NewBaseFragment
import com.elmerio.model.appArchitecture.enums.ScreenType
import com.elmerio.model.components.Favorite
import com.elmerio.model.enums.FragmentFunctionType
import databinding.FragmentFavoritesListBinding
import decorations.SpacingItemDecoration
import favorites.FavoritesAction
import favorites.FavoritesAdapter
import helpers.getUserToken
import helpers.iconText
import helpers.isLTR
import helpers.translate
import managers.BadgeManager
import managers.CacheManager
import prefs.ListPreferences
import app.util.dpToPx
import views.setGone

class FavoritesListFragment : NewBaseFragment<FragmentFavoritesListBinding, FavoritesListViewModel>() {

    val favoritesAdapter = FavoritesAdapter().apply {
        setHasStableIds(true)
    }

    override fun handleAction(action: BaseAction) {
        when (action) {
            is FavoritesAction.FavoritesLoaded -> {
                val data = action.data ?: arrayListOf()
                // Both views are hidden when data has items and shown when it is empty;
                // updateEmptyState then sets their final state and text.
                listOf(binding.favoriteEmptyView, binding.btnLogin).forEach { it.setGone(data.size > 0) }

                favoritesAdapter.submit(data)
                updateEmptyState(data)
                // Cached so that onResume can show the list before the network answers.
                CacheManager().saveList(requireContext(), data, "favorites_api")

            }
            is FavoritesAction.AddedToCart -> {
                val response = action.data
                context?.let { context ->
                    val count = response?.data?.cart?.count
                    // The count comes from the response and may be null.
                    BadgeManager.instance.updateCartBadge(context, count)
                    callback?.onFunction(FragmentFunctionType.ShowElmerioSuccessToast, response?.message ?: "")
                    callback?.onFunction(FragmentFunctionType.UpdateBadgeCounter, null)
                }
            }
            is FavoritesAction.OpenCheckout -> {
                callback?.onFunction(FragmentFunctionType.OpenCheckoutSheet, action.data)
            }

            is FavoritesAction.ItemRemoved -> {

                val data = action.data

                callback?.onFunction(
                    FragmentFunctionType.ShowElmerioSuccessToast,
                    translate("remove_from_wishlist", activityViewModel.pages.products)
                )
                // The adapter's originalList after removal is what gets cached and checked for
                // emptiness.
                favoritesAdapter.remove(data)
                favoritesAdapter.notifyDataSetChanged()
                CacheManager().saveList(requireContext(), favoritesAdapter.originalList, "favorites_api")
                updateEmptyState(favoritesAdapter.originalList)
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.logScreen("FavoritesListFragment", "الامنيات")
        // Nothing is fetched when the user is logged out or items are already loaded. With null
        // passed in, updateEmptyState shows the login prompt when there is no token and otherwise
        // hides both placeholders.
        if (context?.getUserToken() == null || favoritesAdapter.originalList.isNotEmpty())
            updateEmptyState(null)
        else {
            CacheManager.instance
            // Shows the cached list at once, then refreshes it from the network.
            favoritesAdapter.submit(
                ListPreferences(requireContext()).getList(Favorite::class.java, "favorites_api")
            )
            viewModel.fetchFavorites()
        }
    }

    override fun onStart() {
        // The title comes from the first tab whose type is Wishlist; when there are no tabs or no
        // match, the title is left unchanged.
        activityViewModel.mobileApp.tabs?.let { tabs ->
            tabs.firstOrNull { it.type == ScreenType.Wishlist }?.let {
                callback?.onFunction(FragmentFunctionType.SetTitle, it.text)
            }
        }

        callback?.onFunction(FragmentFunctionType.SetUpActionBar, false)

        super.onStart()
    }

    override fun createBinding(): FragmentFavoritesListBinding {
        return FragmentFavoritesListBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@FavoritesListFragment
            useActivityViewModel = activityViewModel
            viewModel = this@FavoritesListFragment.viewModel
        }
    }

    override fun onFirstViewCreated() {
        favoritesAdapter.apply {
            // Receives the adapter's full list, stops the refresh spinner and updates the
            // placeholder.
            originalListener = { originalList, _ ->
                binding.swipeRefreshLayout.isRefreshing = false
                updateEmptyState(originalList)
            }
            setOnAddToCartClick = { data, _ ->
                callback?.onFunction(FragmentFunctionType.OpenItemOptionSheet, data)
            }

            setOnItemClick = { data, _ ->
                data.url?.let {
                    callback?.onFunction(FragmentFunctionType.OpenProductDetails, it)
                }
            }

            setOnDeleteClick = { data, _ ->
                data.product?.id?.let { viewModel.favoritesUseCase.removeFavorite(it) }
            }
        }

        binding.rv.run {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            adapter = favoritesAdapter

            val spacing = dpToPx(4f)
            addItemDecoration(SpacingItemDecoration(intArrayOf(spacing, spacing, spacing, spacing)))

            val isLtr = context.isLTR()
            // Three columns for left-to-right layouts, two otherwise.
            setLayoutManager(StaggeredGridLayoutManager(if (isLtr) 3 else 2, StaggeredGridLayoutManager.VERTICAL))
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.fetchFavorites()
        }

        binding.btnLogin.setOnClickListener {
            callback?.onFunction(FragmentFunctionType.OpenNewUserSheet, null)
        }
    }

    override fun getViewModelClass(): Class<FavoritesListViewModel> {
        return FavoritesListViewModel::class.java
    }


    /**
     * The checks run in order, so a missing token always wins: logged out shows the login prompt
     * whatever the list holds. An empty list shows the placeholder without the button, and a null
     * or non-empty list hides both; for example, a present token with a null list takes the last
     * branch.
     */
    fun updateEmptyState(list: ArrayList<Favorite>?) {
        when {
            context?.getUserToken() == null -> {
                binding.favoriteEmptyView.setGone(false)
                binding.btnLogin.setGone(false)
                binding.favoriteEmptyView.setIcon(iconText(60577))
                binding.favoriteEmptyView.setTextTitle(activityViewModel.mobileApp.strings["wishlist_empty_state_message_auth_user"])
            }

            list?.isEmpty() == true -> {
                binding.favoriteEmptyView.setGone(false)
                binding.btnLogin.setGone(true)
                binding.favoriteEmptyView.setIcon(iconText(60577))
                binding.favoriteEmptyView.setTextTitle(activityViewModel.mobileApp.strings["wishlist_placeholder"])

            }

            else -> {
                listOf(binding.favoriteEmptyView, binding.btnLogin).forEach {
                    it.setGone(true)
                }
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0

    }

}
