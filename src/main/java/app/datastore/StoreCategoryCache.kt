package app.datastore

import com.google.gson.Gson
import com.elmerio.models.StoreCategory
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.first

class StoreCategoryCache(val dataStoreManager: DataStoreManager) {
    val gson = Gson()

    fun categoriesFlow() = dataStoreManager
        .observeValue(DataStoreManager.categories, "")
        .transform { json ->
            // An empty string is the default when nothing was saved, so it maps to an empty list.
            val result = if (json.isEmpty()) arrayListOf<Any?>()
            else gson.fromJson(json, StoreCategoryListType().type) as ArrayList<Any?>
            emit(result)
        }

    suspend fun saveCategories(categories: ArrayList<StoreCategory>) {
        // Stored as JSON text so categoriesFlow can decode it with the same Gson instance.
        dataStoreManager.saveValue(DataStoreManager.categories, gson.toJson(categories))
    }

    /** The stored categories, with their sub-categories, as one list. */
    private suspend fun allCategories(): List<StoreCategory> {
        fun flatten(list: List<StoreCategory>): List<StoreCategory> = list.flatMap { listOf(it) + flatten(it.items.orEmpty()) }
        return flatten(categoriesFlow().first().filterIsInstance<StoreCategory>())
    }

    /** The stored categories (sub-categories too) whose id is one of [ids]. */
    suspend fun getCategoriesByIds(ids: List<Long>): List<StoreCategory> =
        allCategories().filter { (it.numId ?: it.id?.toLongOrNull()) in ids }

    /** The name of the stored category [id], if it is stored. */
    suspend fun getCategoryName(id: String): String? =
        allCategories().firstOrNull { it.id == id || it.numId?.toString() == id }?.name
}
