package com.elmerio.features.ralbeZaFragment

import app.analytics.AnalyticsEventReporter
import app.analytics.OneSignalUserSync
import app.analytics.WebEngageUserSync
import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.DeepLinking
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.AppStateRepository
import app.datastore.TimestampFlagProvider
import app.datastore.UserPreferencesRepository
import app.ralbeza.NavigateFromDeepLinking
import app.ralbeza.CartRefreshAction
import app.data.ErrorPublisher
import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.coroutines.flow.Flow
import com.elmerio.models.CartLatestType
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ralbeza.NavigateToCheckout
import app.ralbeza.RalbeZaResponseHandler
import com.elmerio.models.CartModel
import com.elmerio.models.CartStatus
import com.elmerio.models.GenerateCart
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.remote.AuthRepository
import app.remote.CartRepository
import app.remote.CategoriesRepository
import app.remote.StoreRepository

/**
 * Runs the store-level work for the host screen: cart creation, the user and cart refresh, and
 * resolving deep links that carry an id.
 */
@HiltViewModel
class RalbeZaViewModel @Inject constructor(
    val storeRepository: StoreRepository,
    val authRepository: AuthRepository,
    val cartRepository: CartRepository,
    val cartDataStore: app.datastore.CartRepository,
    val userDataStore: UserPreferencesRepository,
    val languageDataStore: AppStateRepository,
    val orderDataStore: TimestampFlagProvider,
    val productsRepository: CategoriesRepository,
    val webEngageTracker: WebEngageUserSync,
    val oneSignalTracker: OneSignalUserSync,
    val moEngageTracker: AnalyticsEventReporter,
) : BaseViewModel() {

    fun loadStore() {
        // Both tasks run in viewModelScope, so they are cancelled when the view model is cleared
        // rather than when the fragment view is destroyed.
        viewModelScope.launch {
            // Nothing to do when there is no cart or it is already assigned; guests never assign.
            val cart = cartDataStore.cartFlow().first()
            if (cart?.isAssign != false || !userDataStore.isLoggedIn().first()) return@launch
            request(cartRepository.assignCart(cart.cartId), { response ->
                response?.data?.let { viewModelScope.launch { cartDataStore.saveCart(it.apply { isAssign = true }) } }
            }, onError = null)
        }
    }
    fun loadUser() {
        viewModelScope.launch(block = CartRefreshAction(this))
    }

    fun openDeepLink(deepLinking: DeepLinking) {
        // Fetches the store entity by its decoded id, then passes the result together with the
        // original link on to navigation. Errors are ignored.
        request(
            storeRepository.fetchById(deepLinking.decodeId),
            { response ->
                // The store's answer names the id the screens open by.
                ((response?.data as? Map<*, *>)?.get("id") as? Number)?.let { deepLinking.id = it.toLong() }
                sendAction(NavigateFromDeepLinking(deepLinking))
            },
            onError = null
        )
    }

    /** The tab host's cart requests (CartRefreshAction, delayedCartReload); a failure goes to [onError]. */
    fun <T> callApi(flow: Flow<T>, onSuccess: (T) -> Unit, onError: (suspend (ApplicationError) -> Unit)? = ErrorPublisher(this)) =
        request(flow, onSuccess, onError)

    /** Refreshes the cart the tab host shows, the same way as loadUser. */
    fun refreshCart() = loadUser()

    /**
     * Checks the stored cart is still open; a closed one is dropped and a new cart is got (the
     * user's current cart, or a fresh one for a guest), as is one when none is stored yet.
     */
    fun getCartAvailability() {
        viewModelScope.launch {
            val cartId = cartDataStore.cartItemsFlow().first()
            if (cartId == 0L) return@launch initCart()
            request(cartRepository.getCartStatus(cartId, false), { response ->
                if (response?.data?.active == false) viewModelScope.launch {
                    cartDataStore.clearCart()
                    initCart()
                }
            }, onError = null)
        }
    }

    private suspend fun initCart() {
        val loggedIn = userDataStore.isLoggedIn().first()
        val flow = if (loggedIn) cartRepository.getLatestCart(CartLatestType.CURRENT_CART) else cartRepository.generateCart()
        request(flow, { response ->
            response?.data?.let { viewModelScope.launch { cartDataStore.saveCart(GenerateCart(it.cartId, it.count, loggedIn)) } }
        })
    }

    /** Buy now answered with the checkout step: the checkout opens, a new cart made after it. */
    fun onBuyNowResponse(response: ResponseModel<CartStatus.NextStep>?) {
        response?.let(RalbeZaResponseHandler(this)::onGenerateCart)
    }

    /** A product added from a list: the store's message is shown and the cart count follows the cart. */
    fun onQuickAddResponse(response: ResponseModel<CartModel>?) {
        response?.data?.let { cart -> viewModelScope.launch { cartDataStore.updateCartCount(cart.cartItemsCount, false) } }
        // The store's message, then the signal (RalbeZaResponseHandler).
        response?.let(RalbeZaResponseHandler(this)::onAddToCart)
    }

    /** A booking product added: bought at once the checkout opens, else it is shown as a quick add. */
    fun onAddToCartResponse(response: ResponseModel<JsonObject>?) {
        val data = response?.data
        if (data?.has("url") == true) return sendAction(NavigateToCheckout(data.get("url").asString, true))
        data?.let { Gson().fromJson(it, CartModel::class.java) }?.let { cart ->
            viewModelScope.launch { cartDataStore.updateCartCount(cart.cartItemsCount, false) }
        }
        response?.let(RalbeZaResponseHandler(this)::onAddToCart)
    }
}
