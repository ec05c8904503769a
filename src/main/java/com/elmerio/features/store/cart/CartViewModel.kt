package com.elmerio.features.store.cart

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CartLatestType
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datastore.CartRepository
import app.datastore.UserPreferencesRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.remote.CartRepository as CartRemoteRepository
import app.remote.CategoriesRepository
import app.remote.StoreRepository

@HiltViewModel
class CartViewModel @Inject constructor(
    val cartDataStore: CartRepository,
    val userDataStore: UserPreferencesRepository,
    private val cartRepository: CartRemoteRepository,
    private val productsRepository: CategoriesRepository,
    private val storeRepository: StoreRepository
) : BaseViewModel(), CoroutineScope {
    /**
     * The ViewModel is its own CoroutineScope on the IO dispatcher, so bare launch calls here run
     * off the main thread and are not cancelled with the ViewModel.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun loadAll() {
        launch {
            // A null cart model sends nothing, so observers keep whatever they last showed.
            cartDataStore.getCartModel()?.let { cartModel ->
                sendLiveData(CART_DETAILS_DATA_RESULT, cartModel)
            }
        }
    }

    fun loadLatestCart(type: CartLatestType) {
        completeToJobs(
            collect = cartRepository.getLatestCartData(type),
            onFail = { loadAll() },
            onSuccess = { sendLiveData(CART_DETAILS_DATA_RESULT, it) }
        )
    }


}
