package com.elmerio.features.store.productsCategory

import androidx.lifecycle.viewModelScope
import app.datastore.SyncRepository
import app.remote.CategoriesRepository
import app.util.StoreSettingsReader
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProductsCategoryViewModel(
    private val productsRepository: CategoriesRepository,
    private val settingsManager: StoreSettingsReader,
    private val likedProductsDataStore: SyncRepository,
) : BaseViewModel() {

    /**
     * Cleared on every pageState emission together with pagination.
     */
    var isLoadingMore = false
    var pagination = BaseModel.Pagination()

    private val pageState = MutableStateFlow(-1L)
    val pageFlow = pageState.asStateFlow()

    /**
     * pageState starts at -1, and a StateFlow replays its current value, so this reset also runs
     * once on creation. Equal page values in a row are not re-emitted, so setting the same
     * category again does not reset paging.
     */
    init {
        viewModelScope.launch {
            // Start paging over whenever the selected category changes
            pageState.collect {
                isLoadingMore = false
                pagination = BaseModel.Pagination()
            }
        }
    }
}
