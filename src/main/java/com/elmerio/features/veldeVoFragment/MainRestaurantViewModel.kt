package com.elmerio.features.veldeVoFragment

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CartLatestType
import app.datastore.AppStateRepository
import app.datastore.CartRepository as CartDataStore
import app.datastore.LanguageWordsRepository
import app.datastore.PaymentMethodsSaver
import app.datastore.UserPreferencesRepository
import kotlinx.coroutines.delay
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
    val state = MutableStateFlow<Long?>(null)
    /**
     * This is the same flow object as state, not a read-only copy.
     */
    val currentState = state

    init {
        // Collection starts at construction, so cart updates reach the state before any load is
        // requested.
        viewModelScope.launch { cartDataStore.cartItemsFlow().collect { state.value = it } }
    }


    fun loadCart() {
        // The stored cart count follows the cart the store answers with.
        request(cartRepository.getCart(), { response ->
            response?.data?.let { cart -> viewModelScope.launch { cartDataStore.updateCartCount(cart.items?.size ?: 0, false) } }
        })
    }

    fun loadCurrentCart() {
        // Only this load has a failure handler; loadCart passes no failure handler here, and the
        // two pass different codes to the shared event handler.
        request(cartRepository.getLatestCart(CartLatestType.CURRENT_CART), { response ->
            response?.data?.let { cart -> viewModelScope.launch { cartDataStore.saveCart(cart) } }
        }, onError = {
            // Retries loading the cart after six seconds, unless the view model is cleared first.
            viewModelScope.launch {
                delay(6000L)
                loadCurrentCart()
            }
        })
    }

}
