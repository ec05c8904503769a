package com.elmerio.features.veldeVoFragment

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CartLatestType
import app.datastore.AppStateRepository
import app.datastore.CartRepository as CartDataStore
import app.datastore.LanguageWordsRepository
import app.datastore.PaymentMethodsSaver
import app.datastore.UserPreferencesRepository
import app.veldeVo.coroutines.CartFlowCollector
import app.veldeVo.coroutines.CartGenerationWorker
import app.veldeVo.coroutines.CartGenerator
import kotlinx.coroutines.delay
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.data.ErrorPublisher
import app.data.ShowErrorMessageEvent
import app.data.UiAction
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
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
        viewModelScope.launch(block = CartFlowCollector(this, null))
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

    /** The id of the stored cart, read from the store of carts; null while none is kept. */
    val cartIdState: Flow<Long?> = cartDataStore.cartFlow().map { it?.cartId }

    /** Set once the store refused the host's cart (or its request failed): the menu is then made without one. */
    val cartRefused = MutableStateFlow(false)

    /** Loads the cart of the signed-in user and stores it as theirs. */
    fun initUserCart() {
        request(cartRepository.getLatestCart(CartLatestType.CURRENT_CART), { response ->
            response?.data?.let { cart -> viewModelScope.launch { CartGenerationWorker(this@MainRestaurantViewModel, cart.cartId)() } }
        }, { cartRefused.value = true; ErrorPublisher(this)(it) })
    }

    /** Has the store make a cart for the guest and stores it. */
    fun initGuestCart() {
        request(cartRepository.generateCart(), { response ->
            response?.data?.let { cart -> viewModelScope.launch { CartGenerator(this@MainRestaurantViewModel, cart.cartId)() } }
        }, { cartRefused.value = true; ErrorPublisher(this)(it) })
    }

    /** A status check that failed: a cart the store no longer knows is dropped and made again. */
    fun handleCartStatusError(error: ApplicationError) {
        if (error.errorCode == 404) viewModelScope.launch {
            cartDataStore.clearCart()
            if (userDataStore.isLoggedIn().first()) initUserCart() else initGuestCart()
        } else sendErrorEvent(ShowErrorMessageEvent(error))
    }

    /** Shows the error action on the screen. */
    fun sendErrorEvent(action: UiAction) = sendEvent(action)

    /** Keeps [cartId] as the stored cart's id. */
    suspend fun updateCartId(cartId: Long) = cartDataStore.setCartId(cartId)

    suspend fun updateLanguageWords(words: LanguageWords) = languageWordsDataStore.saveLanguageWords(words)

    /** Loads the cart [cartId] (the stored cart), the same way as loadCart. */
    fun loadCart(cartId: Long) = loadCart()
}
