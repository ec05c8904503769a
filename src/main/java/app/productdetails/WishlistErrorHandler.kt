/*
 * Handles a failed wishlist add or remove for one product, with the branch chosen by
 * addToWishlist. A 404 emits OnFavoritesSuccess carrying addToWishlist's own value and the product
 * id. Any other code emits WishlistStateChanged with the opposite value. For example, a failed add
 * with code 500 emits WishlistStateChanged(false), and a failed remove with code 404 emits
 * OnFavoritesSuccess(false, productId).
 */
package app.productdetails

import app.ralbeza.OnFavoritesSuccess
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

class WishlistErrorHandler(
    private val viewModel: ProductDetailsViewModel,
    private val addToWishlist: Boolean,
    private val productId: Long
) {
    operator fun invoke(error: ApplicationError) {
        when (addToWishlist) {
            true -> {
                if (error.errorCode == 404) {
                    viewModel.emitState(
                        OnFavoritesSuccess(
                            true,
                            productId
                        )
                    )
                } else {
                    viewModel.emitState(
                        WishlistStateChanged(
                            false
                        )
                    )
                }
            }

            false -> {
                if (error.errorCode == 404) {
                    viewModel.emitState(
                        OnFavoritesSuccess(
                            false,
                            productId
                        )
                    )
                } else {
                    viewModel.emitState(
                        WishlistStateChanged(
                            true
                        )
                    )
                }
            }
        }
    }
}
