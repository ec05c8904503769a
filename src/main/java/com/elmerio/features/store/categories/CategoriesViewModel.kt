package com.elmerio.features.store.categories

import androidx.lifecycle.viewModelScope
import app.categories.CustomCategoriesSuccess
import app.categories.DefaultCategoriesSuccess
import app.datastore.StoreCategoryCache
import app.remote.CategoriesRepository
import app.remote.StoreRepository
import app.util.StoreSettingsReader
import com.elmerio.bases.BaseViewModel
import kotlinx.coroutines.launch

/**
 * The categories tab: the store's plain category list, or its custom-designed categories page.
 */
class CategoriesViewModel(
    val storeRepository: StoreRepository,
    val productsRepository: CategoriesRepository,
    val settingsManager: StoreSettingsReader,
    val categoriesDataStore: StoreCategoryCache,
) : BaseViewModel() {

    fun loadCategories() {
        request(storeRepository.getProductCategories(), { response ->
            val categories = response?.data ?: arrayListOf()
            viewModelScope.launch {
                // The list is saved before the screen hears of it; a null list is saved as empty.
                categoriesDataStore.saveCategories(categories)
                sendAction(DefaultCategoriesSuccess(categories = categories))
            }
        })
    }

    fun load(forceRefresh: Boolean) {
        request(storeRepository.getClassifications(forceRefresh), { response ->
            response?.data?.let { sendAction(CustomCategoriesSuccess(it)) }
        })
    }
}
