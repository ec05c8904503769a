package app.elmerio.lambdas

import com.elmerio.features.store.wishList.WishListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Forwards each emitted product id from the like observation into the view model's
 * mutableProductId.
 */
class WishListCollectLambda(private val model: WishListViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the flow runs, so this only returns when the flow
        // completes or the scope is cancelled.
        // A changed id no longer liked is the one the list drops; -1 (none) when it was liked again.
        model.likedProductsDataStore.lastSyncFlow().collect { model.mutableProductId.value = if (model.likedProductsDataStore.flowOfIds(it).first()) -1L else it }
    }
}
