/*
 * Blanks the stored search history by saving an empty string, then has the fragment observe its
 * products again once the save returns.
 */
package search.coroutines

import app.datastore.DataStoreManager
import com.elmerio.features.store.search.SearchFragment

internal class SearchHistoryClearer(private val fragment: SearchFragment) {
    suspend fun clear() {
        fragment.searchHistoryDataStore.dataStoreManager.saveValue(DataStoreManager.searchHistory, "")
        fragment.observeProducts()
    }
}
