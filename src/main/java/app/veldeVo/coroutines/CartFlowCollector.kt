package app.veldeVo.coroutines

import app.elmerio.lambdas.EmitDispatcher
import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel

/**
 * Suspend function that collects the cart id flow of the cart data store.
 *
 * @receiver The [MainRestaurantViewModel] instance that contains the cart data store.
 */
suspend fun MainRestaurantViewModel.collectCart() {
    // collect suspends for as long as the cart id flow keeps emitting, so this call usually stays
    // active until its coroutine is cancelled.
    cartDataStore.cartId().collect(EmitDispatcher(this, 9))
}
