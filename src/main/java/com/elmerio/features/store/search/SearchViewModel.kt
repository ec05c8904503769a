package com.elmerio.features.store.search

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import kotlinx.coroutines.launch
import app.datastore.SyncRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.util.StoreSettingsReader as SettingsManager
import app.remote.CategoriesRepository

class SearchViewModel(
    val productsRepository: CategoriesRepository,
    val settingsManager: SettingsManager,
    val likedProductsDataStore: SyncRepository,
) : BaseViewModel() {

    /**
     * Replaced as pages load; read together with isLoading so a page is not requested twice.
     */
    var pagination = BaseModel.Pagination()
    var isLoading = false

    /**
     * The flow starts at -1, a value no real query update carries, so collectors can tell that
     * nothing has been searched yet.
     */
    val queryFlow = MutableStateFlow(-1L)
    val queryState: StateFlow<Long> = queryFlow.asStateFlow()

    init {
        // Collects search updates for the lifetime of the view model
        viewModelScope.launch {
            // Each change of the liked products is passed on, so the results are searched again.
            likedProductsDataStore.lastSyncFlow().collect { queryFlow.value = it }
        }
    }
}
