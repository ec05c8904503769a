/*
 * Suspends on the repository's add or remove call for the product, as chosen by addToWishlist,
 * then emits an ErrorMessageEvent holding the matching localized word. The word is looked up only
 * after the call returns, so a call that throws emits no event.
 */
package app.productdetails

import app.data.ErrorMessageEvent
import app.language.WordsUtils
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

class WishlistToggleLambda(
    private val viewModel: ProductDetailsViewModel,
    private val addToWishlist: Boolean,
    private val productId: Long
) {
    suspend fun run() {
        viewModel.emitEvent(
            ErrorMessageEvent(
                if (addToWishlist) {
                    viewModel.syncRepository.addToWishlist(productId)
                    WordsUtils.getWord(viewModel.languageWords, "add_to_wishlist") as String
                } else {
                    viewModel.syncRepository.removeFromWishlist(productId)
                    WordsUtils.getWord(viewModel.languageWords, "remove_from_wishlist") as String
                }
            )
        )
    }
}
