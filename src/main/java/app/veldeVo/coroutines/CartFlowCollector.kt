package app.veldeVo.coroutines

import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend function that collects the cart id flow of the cart data store.
 *
 * @receiver The [MainRestaurantViewModel] instance that contains the cart data store.
 */
suspend fun MainRestaurantViewModel.collectCart() {
    // collect suspends for as long as the cart id flow keeps emitting, so this call usually stays
    // active until its coroutine is cancelled.
    cartDataStore.cartIdFlow().collect { state.value = it }
}

/** Collects the stored cart's id into the view model's state, in the given scope. */
class CartFlowCollector(
    private val model: MainRestaurantViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.collectCart()
}
