package com.elmerio.features.store.cart

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CartLatestType
import com.elmerio.models.GenerateCart
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.first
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

    /** The stored cart, or the latest one the store answers with. */
    val cartDetails = MutableLiveData<GenerateCart?>()

    fun loadAll() {
        launch {
            // A null cart model sends nothing, so observers keep whatever they last showed.
            cartDataStore.cartFlow().first()?.let { cartModel ->
                cartDetails.postValue(cartModel)
            }
        }
    }

    fun loadLatestCart(type: CartLatestType) {
        launchFlow(
            flow = cartRepository.getLatestCart(type),
            onError = { loadAll() },
            onSuccess = { cartDetails.postValue(it?.data) }
        )
    }


}
