package com.elmerio.features.store.loyaltyProgram

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyProgramSuccess
import app.loyalty.DalviLinBrandsSuccess
import app.loyalty.DalviLinProductsSuccess
import com.elmerio.models.toBaseProductList
import app.remote.CartRepository
import app.remote.CategoriesRepository
import app.remote.StoreRepository
import app.data.ErrorMessageEvent
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import app.data.UiAction
import app.loyalty.LoyaltyResponseHandler
import app.loyalty.refreshPoints
import kotlinx.coroutines.flow.filterNotNull

@HiltViewModel
class LoyaltyProgramViewModel @Inject constructor(
    val cartRepository: CartRepository,
    val storeRepository: StoreRepository,
    val productsRepository: CategoriesRepository,
    val userDataStore : UserPreferencesRepository,
) : BaseViewModel() {

    fun programRequest() {
        // A failing request shows its message and hides the loader (the pull's spinner); the answer hides it on the screen.
        viewModelScope.launch {
            // A signed-in customer's points are fetched and kept first, so the screen shows them.
            if (userDataStore.isLoggedIn().first()) runCatching { storeRepository.getLoyaltyPoints(true).first()?.data }.getOrNull()?.let { app.loyalty.updateLoyaltyPoints(it, this@LoyaltyProgramViewModel) }
            val loyaltyProgram = runCatching { storeRepository.getLoyaltyProgram() }.getOrElse { return@launch showError(it, true) }
            sendAction(LoyaltyProgramSuccess(loyaltyProgram))
        }
    }

    fun refreshCart() {
        // The program is reloaded only after the cart request succeeds, so the two results reach
        // the screen in that order.
        launchRequest(
            cartRepository.getCart(),
            { programRequest() }
        )
    }

    /** The brands a prize applies to ([excluded]: the ones it does not); the screen gets DalviLinBrandsSuccess. */
    fun loadPrizeBrands(ids: List<Long>, excluded: Boolean) {
        request(productsRepository.getBrandsByIds(ids), { response ->
            sendAction(DalviLinBrandsSuccess(ArrayList(response?.data.orEmpty()), excluded))
        })
    }

    /** The products a prize applies to ([excluded]: the ones it does not); the screen gets DalviLinProductsSuccess. */
    fun loadPrizeProducts(ids: List<Long>, excluded: Boolean) {
        request(productsRepository.getProducts("selected", ids.map { it.toString() }, null, 1), { response ->
            sendAction(DalviLinProductsSuccess(response?.data?.toBaseProductList() ?: arrayListOf(), excluded))
        })
    }

    /** Loads the loyalty program again, the same way as programRequest. */
    fun fetchProgram() = programRequest()

    /**
     * Exchanges the customer's points for [item] on the stored cart; the cart's message is shown,
     * the screen hears of the cart update and the program is loaded again.
     */
    fun exchangePoints(item: LoyaltyProgram.PrizeItem) {
        request(cartRepository.toFlow<ResponseModel<CartModel>>(null, null) {
            cartRepository.cartApi.exchangeLoyaltyPoints(cartRepository.cartDataStore.cartItemsFlow().first(), JsonObject().apply { addProperty("prize_id", item.id) })
        }.filterNotNull(), LoyaltyResponseHandler(this, 1))
    }

    /** The program afresh, through the response handler's program kind. */
    fun fetchLoyaltyProgram() = request(storeRepository.toFlow<ResponseModel<LoyaltyProgram>>(null, null) {
        storeRepository.storeApi.getLoyaltyProgram()
    }.filterNotNull(), LoyaltyResponseHandler(this, 0))

    /** The customer's points afresh, kept through the response handler's points kind. */
    fun fetchLoyaltyPoints() {
        viewModelScope.launch { refreshPoints(this@LoyaltyProgramViewModel) }
    }

    fun postMessage(message: UiAction) = postMessageEvent(message)

    fun postState(action: UiAction) = sendAction(action)

}
