package searchhistory

import app.datastore.SearchHistoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The search history as the delete-history sheet uses it: clearing is asked from a click and runs
 * on its own, after the sheet may already be gone.
 */
class SearchHistoryManager(private val repository: SearchHistoryRepository) {

    fun clearSearchHistory() {
        CoroutineScope(Dispatchers.IO).launch { repository.clearSearchHistory() }
    }
}
