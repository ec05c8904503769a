/*
 * Loads the store's scopes into a state flow for the sheet and sends the chosen scope's id to the
 * store repository. The init block collects getStoreScopes in viewModelScope as soon as the view
 * model is created. The outcome of a choice travels back as actions through BaseViewModel's
 * request, with BranchesCallback and BranchesErrorHandler.
 */
package com.elmerio.features.ralbeZaFragment.branches

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.StoreScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.CartRepository as CartDataStore
import app.datastore.CurrencyPrefsWriter as CurrencyDataStore
import app.datastore.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.remote.CartRepository
import app.remote.StoreRepository
import app.branches.sheet.BranchesCallback
import app.branches.sheet.BranchesErrorHandler
import app.util.StoreSettingsReader

@HiltViewModel
class BranchesViewModel @Inject constructor(
     val storeRepository: StoreRepository,
     val cartRepository: CartRepository,
     val cartDataStore: CartDataStore,
     val userDataStore: UserPreferencesRepository,
     settingsManager: StoreSettingsReader,
     currencyDataStore: CurrencyDataStore,
) : BaseViewModel() {
    /**
     * Null means no list has arrived; the sheet ignores null.
     */
    private val _state = MutableStateFlow<List<StoreScope>?>(null)
    val state = _state

    /**
     * Lets code outside the view model send a UI action through sendAction.
     */
    fun post(action: app.data.UiAction) = sendAction(action)

    /**
     * Chooses the scope [id]; then a new cart is taken for it and the store's data reloads (the sheet hears
     * OnScopeChanged), or the sheet hears of the failure.
     */
    fun getStoreScopes(id: Long) = request(storeRepository.chooseScope(id), BranchesCallback(this, 0), BranchesErrorHandler(this))

    init {
        viewModelScope.launch {
            storeRepository.getStoreScopes().collect {
                // Keeps only the first list. For example, if the repository emits list A and then
                // list B, state stays A, because it is no longer null when B arrives.
                if (state.value == null) _state.emit(it)
            }
        }
    }
}
