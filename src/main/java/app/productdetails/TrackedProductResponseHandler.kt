/*
 * Handles a favorites toggle response. Kind 0 starts the product details wishlist update in its
 * scope. Other kinds send OnFavoritesSuccess to the RalbeZa view model with the same flag and
 * product id.
 */
package app.productdetails

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import app.ralbeza.OnFavoritesSuccess
import kotlinx.coroutines.launch

class TrackedProductResponseHandler(
    val viewModel: BaseViewModel,
    val isAddToFavorites: Boolean,
    val productId: Long,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        // Every kind requires a JsonObject, or this cast throws; its contents are never read.
        result as com.google.gson.JsonObject
        when (kind) {
            0 -> {
                // Kind 0 requires a ProductDetailsViewModel; any other kind requires a
                // RalbeZaViewModel, otherwise the cast throws.
                val productDetailsViewModel = viewModel as ProductDetailsViewModel
                // The launch does not wait, so the handler returns Unit before the wishlist update
                // has run.
                productDetailsViewModel.viewModelScope.launch {
                    productDetailsViewModel.wishlistToggleLambda(
                        productId,
                        isAddToFavorites,
                    )
                }
                return Unit
            }
            else -> {
                (viewModel as RalbeZaViewModel).sendAction(
                    OnFavoritesSuccess(
                        isAddToFavorites,
                        productId,
                    ),
                )
                return Unit
            }
        }
    }
}
