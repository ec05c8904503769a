package com.elmerio.features.store.homePage

import app.databinding2.BaseSwipeToolbarBinding
import app.util.StoreSettingsReader
import com.elmerio.models.StoreCategory
import com.elmerio.views.CustomToolbarView
import screens.ScreenState

// The home page's layout under the names the home page gives its views: the toolbar, the pull to
// refresh, the sections list, and the containers of a chosen category's screen (brands or products).

internal val BaseSwipeToolbarBinding.toolbar get() = toolbarView
internal val BaseSwipeToolbarBinding.swipeRefresh get() = swipeRefreshLayout
internal val BaseSwipeToolbarBinding.itemsList get() = recyclerView
internal val BaseSwipeToolbarBinding.emptyContainer get() = frameLayout
internal val BaseSwipeToolbarBinding.errorContainer get() = secondFrameLayout

/**
 * Whether the store scopes its products (by city, country or branch), so the home page follows the
 * chosen scope.
 */
internal fun StoreSettingsReader.hasScope(): Boolean = getStoreSetting().productScope != null

/** Records whether the home page is the screen shown. */
internal fun HomePageFragment.setScreenState(state: ScreenState, shown: Boolean) {
    if (shown) ScreenState.shown.add(state) else ScreenState.shown.remove(state)
}

/**
 * Shows the store's categories in the toolbar's category strip; a tapped category reaches
 * [onSelected] with its position in the strip.
 */
internal fun CustomToolbarView.setCategories(categories: ArrayList<StoreCategory>, onSelected: (Int, StoreCategory) -> Unit) {
    onTabSelected = { category, position -> onSelected(position, category) }
    binding.categoriesSearch.onTabSelected = onTabSelected
    binding.categoriesSearch.setCategoriesList(categories)
}
