/*
 * Routes two-argument callbacks from the products category screen to the fragment, choosing the
 * action by caseIndex. p1 and p2 are cast to the types each action needs, so other argument types
 * fail at run time. Case 0 opens the filter sheet. The other cases build a cart, notify-me or
 * favorites action and pass it, with the fragment's hostViewModel, to dispatchActionToParent.
 * Cases 1 and 4, cases 2 and 5, and case 3 and every index from 6 up (including negatives) run the
 * same code. Each branch ends with Unit, so invoke returns Unit rather than the value of the last
 * call.
 */
package app.productscategory.events

import app.ralbeza.AddBookingProductToCart
import app.ralbeza.OnAddOrDeleteFavorites
import app.ralbeza.OpenNotifyMeSheet
import app.ralbeza.PostQuickAddToCart
import app.util.FilterSortSheets
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct

// Two-argument fragment callback; caseIndex selects the action.
class FragmentCallback(
    val fragment: ProductsCategoryFragment,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Stores the full filter list first, then opens the sheet with only the filter whose label
        // matches currentFilter. If none matches, currentFilter itself is shown. This branch
        // passes true, whereas FragmentHandler case 0 shows every filter with false. Removals made
        // in the sheet come back through FragmentHandler case 3.
        0 -> {
                val filters = p1 as ArrayList<BaseModel.Filter>
                val currentFilter = p2 as BaseModel.Filter
                with(fragment) {
                    updateFilterSort(filters)
                    FilterSortSheets.showFilterSheet(
                        parentFragmentManager,
                        arrayListOf(
                            filters.firstOrNull {
                                it.label == currentFilter.label
                            } ?: currentFilter
                        ),
                        true,
                        filterArgs,
                        this,
                        FragmentHandler(this, 3)
                    )
                }
                Unit
             }
        1 -> {
                 val id = p1 as Long
                 // A null p2, or any string other than "booking", takes the quick-add path. For
                 // example, p2 "booking" sends AddBookingProductToCart(id), while p2 null sends
                 // PostQuickAddToCart(id, false).
                 val isBooking = (p2 as String?) == "booking"
                 if (isBooking) {
                     fragment.dispatchActionToParent(
                             AddBookingProductToCart(id),
                             fragment.hostViewModel
                         )
                 } else {
                     fragment.dispatchActionToParent(PostQuickAddToCart(id, false), fragment.hostViewModel)
                 }
                 Unit
             }
        // p2 must be a non-null AvailabilityNotify. It is passed unchanged inside
        // OpenNotifyMeSheet, together with the product id.
        2 -> {
                 val id = p1 as Long
                 val stockConfig = p2 as BaseProduct.AvailabilityNotify
                 fragment.dispatchActionToParent(
                         OpenNotifyMeSheet(id, stockConfig),
                         fragment.hostViewModel
                     )
                 Unit
             }
        3 -> {
                 val id = p1 as Long
                 val addToFav = p2 as Boolean
                 fragment.dispatchActionToParent(
                         OnAddOrDeleteFavorites(id, addToFav),
                         fragment.hostViewModel
                     )
                 Unit
             }
        // Identical to case 1, so a change to the cart logic must be made in both places.
        4 -> {
                 val id = p1 as Long
                 val isBooking = (p2 as String?) == "booking"
                 if (isBooking) {
                     fragment.dispatchActionToParent(
                             AddBookingProductToCart(id),
                             fragment.hostViewModel
                         )
                 } else {
                     fragment.dispatchActionToParent(PostQuickAddToCart(id, false), fragment.hostViewModel)
                 }
                 Unit
             }
        // Identical to case 2.
        5 -> {
                 val id = p1 as Long
                 val stockConfig = p2 as BaseProduct.AvailabilityNotify
                 fragment.dispatchActionToParent(
                         OpenNotifyMeSheet(id, stockConfig),
                         fragment.hostViewModel
                     )
                 Unit
             }
        else -> {
                val id = p1 as Long
                val addToFav = p2 as Boolean
                fragment.dispatchActionToParent(
                        OnAddOrDeleteFavorites(id, addToFav),
                        fragment.hostViewModel
                    )
                Unit
             }
    }
}
