package app.datastore

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SearchHistoryRepository(
    private val dataStoreManager: DataStoreManager
) {
    private val gson = Gson()

    suspend fun addSearchQuery(query: String) {
        // Anonymous TypeToken subclass keeps the ArrayList<String> generic type for the decoding
        // step.
        val listType: Type = object : TypeToken<ArrayList<String>>() {}.type

        // Mode 3 decodes the stored JSON string into a list of listType
        val historyFlow = MappedFlow(
            dataStoreManager.observeValue(DataStoreManager.searchHistory, ""),
            this,
            listType,
            3
        )
        @Suppress("UNCHECKED_CAST")
        val searchHistoryList: ArrayList<String> = yi.p0_2.n(historyFlow) as ArrayList<String>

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
}
