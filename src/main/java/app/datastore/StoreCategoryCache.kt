package app.datastore

import com.google.gson.Gson
import com.elmerio.models.StoreCategory
import kotlinx.coroutines.flow.transform

class StoreCategoryCache(val dataStoreManager: DataStoreManager) {
    val gson = Gson()

    fun categoriesFlow() = dataStoreManager
        .observeValue(DataStoreManager.categories, "")
        .transform {
            val json = it as String
            // An empty string is the default when nothing was saved, so it maps to an empty list.
            val result = if (json.isEmpty()) arrayListOf<Any?>()
            else gson.fromJson(json, StoreCategoryListType().type) as ArrayList<Any?>
            emit(result)
        }

    suspend fun saveCategories(categories: ArrayList<StoreCategory>) {
        // Stored as JSON text so categoriesFlow can decode it with the same Gson instance.
        dataStoreManager.saveValue(DataStoreManager.categories, gson.toJson(categories))
    }
}
