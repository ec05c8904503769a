package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The product's comments, for the loader to set on the product.
 */
internal suspend fun ProductDetailsViewModel.productDetailsAction(productId: Long) = loadProductComments(productId)

/** The loader's comments request, run with async. */
internal class ProductDetailsSuspendAction(val viewModel: ProductDetailsViewModel, val productId: Long) :
    suspend (CoroutineScope) -> ArrayList<com.elmerio.models.Comment>? {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.productDetailsAction(productId)
}
