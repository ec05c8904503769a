package com.elmerio.features.veldeVoFragment

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CartLatestType
import app.datastore.AppStateRepository
import datastore.CartDataStore
import app.datastore.LanguageWordsRepository
import app.datastore.PaymentMethodsSaver
import app.datastore.UserPreferencesRepository
import app.veldeVo.coroutines.CartEventHandler
import app.veldeVo.coroutines.CartFlowCollector
import app.veldeVo.coroutines.ErrorRetryLauncher
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.remote.CartRepository
import app.remote.StoreRepository

class MainRestaurantViewModel @Inject constructor(
    val cartDataStore: CartDataStore,
    val userDataStore: UserPreferencesRepository,
    val cartRepository: CartRepository,
    val storeRepository: StoreRepository,
    paymentMethodDataStore: PaymentMethodsSaver,
    val languageWordsDataStore: LanguageWordsRepository,
    val languageDataStore: AppStateRepository
) : BaseViewModel() {

    /**
     * The state starts as null until the first cart value arrives.
     */
    val state = MutableStateFlow<CurrentState?>(null)
    /**
     * This is the same flow object as state, not a read-only copy.
     */
    val currentState = state

    init {
        // Collection starts at construction, so cart updates reach the state before any load is
        // requested.
        viewModelScope.launch(block = CartFlowCollector(this, null))
    }


    fun loadCart() {
        cartRepository.getCart().collectFlowResponse(event = CartEventHandler(this, 2))
    }

    fun loadCurrentCart() {
        // Only this load has a failure handler; loadCart passes no failure handler here, and the
        // two pass different codes to the shared event handler.
        cartRepository.getLatestCart(CartLatestType.CURRENT_CART).collectFlowResponse(
            event = CartEventHandler(this, 0),
            failure = ErrorRetryLauncher(this, null)
        )
    }

}
