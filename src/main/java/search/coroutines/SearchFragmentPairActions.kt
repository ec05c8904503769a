/*
 * Dispatches the two-argument callbacks of the search screen, with the mode fixed at construction.
 * Mode 0 opens the filter sheet for a single filter. Every other mode casts the first argument to
 * a product id and wraps it with the second argument in an action sent through
 * dispatchActionToParent with false. Modes 1 and 2 both add to cart, 3 and 5 both toggle
 * favorites, and 4 and the default both open the notify-me sheet, so each pair behaves
 * identically.
 */
package search.coroutines

import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.BaseModel.Filter
import com.elmerio.models.BaseProduct.AvailabilityNotify
import app.ralbeza.AddBookingProductToCart
import app.ralbeza.OnAddOrDeleteFavorites
import app.ralbeza.OpenNotifyMeSheet
import app.ralbeza.PostQuickAddToCart
import app.util.FilterSortSheets

/** Two-argument callbacks of the search screen; [mode] selects which one this instance handles. */
class SearchFragmentPairActions(
    val fragment: SearchFragment,
    val mode: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            0 -> {
                // These casts throw if the arguments are of other types.
                val selectedFilters = first as ArrayList<Filter>
                val filterLabel = second as Filter
                fragment.restoreSelectedFilters(selectedFilters)
                // Prefer the selected filter with the same label so its current values are shown
                val findFilter = selectedFilters.firstOrNull { it.label == filterLabel.label }
                // The sheet gets a one-item list. If selectedFilters holds a filter whose label
                // equals filterLabel's, that selected instance is shown with its current values;
                // otherwise filterLabel itself is shown.
                val filters = arrayListOf(findFilter ?: filterLabel)
                val parentFragmentManager = fragment.getParentFragmentManager()
                // Passes true as the third argument, unlike the false in SearchFragmentActions'
                // default branch. A mode 9 SearchFragmentActions is the callback.
                FilterSortSheets.showFilterSheet(
                    parentFragmentManager,
                    filters,
                    true,
                    null,
                    fragment,
                    SearchFragmentActions(fragment, 9)
                )
            }
            1 -> {
                val id = first as Long
                val type = second as String
                // Only the exact type string booking uses AddBookingProductToCart. Every other
                // value goes to PostQuickAddToCart with false.
                if ("booking" == type) {
                    fragment.dispatchActionToParent(AddBookingProductToCart(id), false)
                } else {
                    fragment.dispatchActionToParent(PostQuickAddToCart(id, false), false)
                }
            }
            2 -> {
                val id = first as Long
                val type = second as String
                if ("booking" == type) {
                    fragment.dispatchActionToParent(AddBookingProductToCart(id), false)
                } else {
                    fragment.dispatchActionToParent(PostQuickAddToCart(id, false), false)
                }
            }
            3 -> {
                val id = first as Long
                val liked = second as Boolean
                // The Boolean is passed as given to OnAddOrDeleteFavorites.
                val action = OnAddOrDeleteFavorites(id, liked)
                fragment.dispatchActionToParent(action, false)
            }
            4 -> {
                val id = first as Long
                val notify = second as AvailabilityNotify
                val action = OpenNotifyMeSheet(id, notify)
                fragment.dispatchActionToParent(action, false)
            }
            5 -> {
                val id = first as Long
                val liked = second as Boolean
                val action = OnAddOrDeleteFavorites(id, liked)
                fragment.dispatchActionToParent(action, false)
            }
            else -> {
                // Every mode above 5, and any negative mode, lands here.
                val id = first as Long
                val notify = second as AvailabilityNotify
                val action = OpenNotifyMeSheet(id, notify)
                fragment.dispatchActionToParent(action, false)
            }
        }
    }
}
