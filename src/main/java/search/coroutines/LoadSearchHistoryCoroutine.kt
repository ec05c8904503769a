/*
 * Suspending loader that takes one value of the search-history preference and turns it into a
 * string list through PreferenceFlow. It pushes that list into the fragment's qrCodeHandler
 * adapter on rvSearchHistory. Only the first emission is used, so later changes to the stored
 * history do not show until this runs again.
 */
package search.coroutines

import android.view.View
import com.elmerio.features.store.search.SearchFragment
import app.databinding2.ProductsListBinding
import datastore.DataStoreManager
import app.datastore.PreferenceFlow
import datastore.StringListTypeToken
import flows.FlowUtils

/** Reads the saved search history and shows it; the list and its clear button are hidden when it is empty. */
suspend fun loadSearchHistoryCoroutine(
    fragment: SearchFragment,
    binding: ProductsListBinding
) {
    val repository = fragment.searchHistoryDataStore
    val type = StringListTypeToken().type
    val key = DataStoreManager.searchHistory
    val storedFlow = repository.dataStoreManager.readFlow(key, "")
    // firstValue suspends until the flow yields. The cast to ArrayList<String> throws if another
    // type comes back.
    val distinct = FlowUtils.firstValue(PreferenceFlow(storedFlow, repository, type, 3)) as ArrayList<String>
    val adapter = fragment.qrCodeHandler
    // The adapter's items are replaced in place, and notifyDataSetChanged then redraws every row.
    adapter.items.clear()
    adapter.items.addAll(distinct)
    adapter.notifyDataSetChanged()
    binding.rvSearchHistory.setAdapter(fragment.qrCodeHandler)
    val view = binding.rvSearchHistory
    view.visibility = if (distinct.isEmpty()) View.GONE else View.VISIBLE
    binding.clearSearchView.visibility = if (distinct.isEmpty()) View.GONE else View.VISIBLE
}
