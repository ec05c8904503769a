package com.elmerio.features.store.productsCategory

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.databinding2.FilterSortBinding
import app.datastore.ListType
import app.datastore.VerticalFlagProvider
import app.productscategory.events.FragmentHandler
import app.util.FilterSortSheets
import app.util.FilterQueryBuilder
import app.util.StoreSettingsReader
import app.util.isTablet
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.ProductsCategory
import com.elmerio.views.FiltersView
import com.elmerio.views.arrangeSort.ArrangeSortView
import kotlinx.coroutines.flow.first

/** The argument keys of the products screen (as createProductsArgs writes them). */
object ElmerioArguments {
    const val SORT_OPTIONS = "sort_options"
    const val CHOSEN_PRODUCTS = "chosen_products"
    const val CATEGORIES = "third_level_categories"
    const val PRODUCT_IDS = "product_ids"
    const val PRODUCT_ID = "product_id"
    const val IMAGE_URL = "image_url"
}

private class ScreenDirections(override val actionId: Int, override val arguments: Bundle) : NavDirections

/** Opens a product's details. */
object CollectionsFragmentDirections {
    fun goToSingleItem(productId: String): NavDirections =
        ScreenDirections(R.id.productSheet, bundleOf("product_id" to productId.toLong()))
}

/** Opens the "notify me when available" sheet of a product. */
object NotifyWhenAvailableFragmentDirections {
    fun goToNotifyWhenAvailable(productId: String): NavDirections =
        ScreenDirections(R.id.notifyMeSheet, bundleOf("product_id" to productId.toLong()))
}

fun BaseFragment<*, *>.navigate(directions: NavDirections) = navigate(directions.actionId, directions.arguments)

/** True when the products are laid out as a one-column list rather than a grid. */
suspend fun VerticalFlagProvider.isVerticalList(): Boolean = verticalFlow().first() == ListType.Vertical

/** Product lists offer their filters bar. */
fun VerticalFlagProvider.isFilterEnabled(): Boolean = true

/** Whether the store asks product lists to come with their filters ("filterable"). */
fun StoreSettingsReader.hasProductFilters(): Boolean = storeFeatures.contains("product_filters")

/** A chip tap: the listener gets the chip's filter. */
fun FiltersView.setOnFilterClick(listener: (BaseModel.Filter) -> Unit) {
    onFilterClick = { _, filter -> listener(filter) }
}

/** The filters button: the listener gets the shown filters. */
fun FiltersView.setOnFiltersClick(listener: (ArrayList<BaseModel.Filter>) -> Unit) {
    onFiltersClick = listener
}

/** The top view of the products screen. */
val FilterSortBinding.mainView: View get() = root

val Context.isTablet: Boolean get() = isTablet()

/** The query the chosen filters make (see [FilterQueryBuilder.buildFilterQuery]). */
var FilterQueryBuilder.queryMap: LinkedHashMap<String, String>
    get() = filterParams
    set(value) { filterParams = value }

/** Opens the sort sheet over the products (the one [view] belongs to); the choice reloads them (FragmentHandler kind 4). */
fun ProductsCategoryFragment.openSortSheet(view: ArrangeSortView) = FilterSortSheets.showSortSheet(
    childFragmentManager, sortOptions, view.languageWords.pages.categories["sorting"].orEmpty(), selectedSortId, analyticsEvents, FragmentHandler(this, 4)
)
