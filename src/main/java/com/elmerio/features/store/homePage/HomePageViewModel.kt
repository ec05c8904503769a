/*
 * Loads the store's home sections and categories and passes them to the fragment as UiActions. A
 * store load starts when the view model is created, and the category cache is collected for as
 * long as the view model lives.
 */
package com.elmerio.features.store.homePage

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import home.HomeItemsLoadedEvent
import app.datastore.CartRepository as CartDataStore
import app.datastore.StoreCategoryCache
import app.datastore.SyncRepository
import app.datastore.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import home.CategoriesUpdatedEvent
import com.elmerio.models.StoreCategory
import app.remote.CartRepository
import app.remote.StoreRepository

@HiltViewModel
class HomePageViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val cartRepository: CartRepository,
    private val cartDataStore: CartDataStore,
    private val userDataStore: UserPreferencesRepository,
    private val categoriesDataStore: StoreCategoryCache,
    private val likedProductsDataStore: SyncRepository,
) : BaseViewModel() {
    
    /**
     * -1 stands for no category; the fragment ignores it.
     */
    private val selectedCategoryId = MutableStateFlow(-1L)
    val selectedCategoryIdFlow = selectedCategoryId.asStateFlow()
    
    init {
        viewModelScope.launch {
            fetchStore(false)
        }
        // The stored categories (with the store's offers and brands entries) go to the assistant bar's chips.
        viewModelScope.launch {
            // Each cached emission keeps only StoreCategory entries and is sent again as a new
            // ArrayList.
            categoriesDataStore.categoriesFlow().collect { sendAction(CategoriesUpdatedEvent(ArrayList(it.filterIsInstance<StoreCategory>()))) }
        }
    }
    
    fun fetchStore(isSwipeRefresh: Boolean) {
        launchFlow(
            flow = storeRepository.fetchStoreInfo(isSwipeRefresh),
            { sendAction(HomeItemsLoadedEvent(ArrayList(it?.data.orEmpty().filterNotNull()))) },
            onFinal = { showLoading(false) }
        )
    }
    

    /** The store's scopes (cities, countries or branches), the chosen one marked selected. */
    fun loadScopes(onLoaded: (List<com.elmerio.models.StoreScope>) -> Unit) =
        request(storeRepository.getStoreScopes(), { onLoaded(it.orEmpty()) })
}
