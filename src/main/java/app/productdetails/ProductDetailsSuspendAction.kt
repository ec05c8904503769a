package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel

/**
 * Only the product id is passed; other loadProductCoroutine parameters keep their defaults.
 */
internal suspend fun ProductDetailsViewModel.productDetailsAction(productId: Long) = loadProductCoroutine(productId)
