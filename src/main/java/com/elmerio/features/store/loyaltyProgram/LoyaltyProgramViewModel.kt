package com.elmerio.features.store.loyaltyProgram

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyProgramSuccess
import app.remote.CartRepository
import app.remote.CategoriesRepository
import app.remote.StoreRepository

@HiltViewModel
class LoyaltyProgramViewModel @Inject constructor(
    val cartRepository: CartRepository,
    val storeRepository: StoreRepository,
    val productsRepository: CategoriesRepository,
    val userDataStore : UserPreferencesRepository,
) : BaseViewModel() {

    fun programRequest() {
        // This launch has no error handling of its own, so a failing request sends no success
        // action and the loader state is left unchanged.
        viewModelScope.launch {
            val loyaltyProgram = storeRepository.getLoyaltyProgram()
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

}
