/*
 * Sets the filter-update flag, adds the query to search history, observes products again and then
 * searches for the query, passing page 15 when filters are visible and 7 otherwise.
 */
package search.coroutines

import com.elmerio.features.store.search.SearchFragment

internal class SearchQuerySaver(
    private val fragment: SearchFragment,
    private val query: String
) {
    suspend fun save() {
        fragment.shouldUpdateFilters = true
        fragment.searchHistoryDataStore.addSearchQuery(query)
        fragment.observeProducts()
        fragment.searchProducts(
            page = if (fragment.filtersVisible) 15 else 7,
            query = query
        )
    }
}
