package app.elmerio.lambdas

import com.elmerio.features.store.wishList.WishListViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards each emitted product id from the like observation into the view model's
 * mutableProductId.
 */
class WishListCollectLambda(private val model: WishListViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        // collect suspends for as long as the flow runs, so this only returns when the flow
        // completes or the scope is cancelled.
        model.likesDataSource.observeLikeProducts().collect(EmitDispatcher(model, 0))
    }
}
