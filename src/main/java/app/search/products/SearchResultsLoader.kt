/*
 * Shows the empty-results state of the menu search. It submits an empty product list to the
 * results adapter, together with the current page, the language words and the currency, and then
 * makes the empty-state view visible.
 */
package app.search.products

import android.view.View
import app.databinding2.EmptyListBinding
import com.elmerio.features.menuTheme.search.MenuSearchFragment
import java.util.ArrayList

class SearchResultsLoader(
    private val fragment: MenuSearchFragment,
    private val binding2: EmptyListBinding
) {
    fun load() {
        val pagination = fragment.createViewModel().pagination.currentPage
        val data = fragment.languageWords
        val sar = fragment.currencyDataStore.preferences.currency.value
        fragment.searchResultsAdapter.submitProducts(
            ArrayList(),
            pagination,
            data,
            sar
        )
        binding2.emptyState.visibility = View.VISIBLE
    }
}
