package com.elmerio.features.store.search

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import kotlinx.coroutines.launch
import app.datastore.SyncRepository
import flows.CurrencyStateFlow
import flows.FlowUtils
import flows.PageFlow
import helpers.SettingsManager
import app.remote.CategoriesRepository
import search.coroutines.SearchFlowCollector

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
    val queryFlow: CurrencyStateFlow = FlowUtils.create(-1L)
    val queryState: PageFlow = PageFlow(queryFlow)

    init {
        // Collects search updates for the lifetime of the view model
        viewModelScope.launch(block = SearchFlowCollector(this, null))
    }
}
