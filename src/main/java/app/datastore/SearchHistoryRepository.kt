package app.datastore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SearchHistoryRepository(
    val dataStoreManager: DataStoreManager
) {
    val gson = Gson()

    suspend fun addSearchQuery(query: String) {
        // Anonymous TypeToken subclass keeps the ArrayList<String> generic type for the decoding
        // step.
        val listType: Type = object : TypeToken<ArrayList<String>>() {}.type

        // Decodes the stored JSON string into a list of listType; nothing stored gives an empty list
        val historyFlow = dataStoreManager.observeValue(DataStoreManager.searchHistory, "").map { json ->
            if (json.isNotEmpty()) gson.fromJson<ArrayList<String>>(json, listType) else arrayListOf()
        }
        val searchHistoryList: ArrayList<String> = historyFlow.first()

        // Duplicate queries are not moved to the front; an existing entry keeps its position and
        // nothing is added.
        if(!searchHistoryList.contains(query)) {
            searchHistoryList.add(0, query)
        }
        // Caps history at ten entries by dropping the oldest from the end, e.g. eleven after an
        // insert become ten.
        while (searchHistoryList.size > 10) {
            searchHistoryList.removeAt(searchHistoryList.size - 1)
        }
        dataStoreManager.saveValue(DataStoreManager.searchHistory, gson.toJson(searchHistoryList))
    }

    /** The stored queries, newest first; nothing stored gives an empty list. */
    suspend fun getSearchHistory(): ArrayList<String> {
        val json = dataStoreManager.observeValue(DataStoreManager.searchHistory, "").first()
        return if (json.isNotEmpty()) gson.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type) else arrayListOf()
    }

    /** Forgets every stored query. */
    suspend fun clearSearchHistory() {
        dataStoreManager.saveValue(DataStoreManager.searchHistory, "")
    }
}
