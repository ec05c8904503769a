/*
 * Fills in a product's optional detail sections by starting up to six requests at once in the
 * given scope. Each request is gated by store settings, and four of them are also skipped when
 * fromCache is true. Three go through the callback-based sendRequest, wrapped in
 * suspendCancellableCoroutine with a ContinuationResumer as the success callback, while the others
 * run separate suspend blocks. After all have been awaited, each non-null result is written onto
 * the passed product, which is then returned.
 */
package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.RatingSummary
import com.elmerio.models.SettingsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun CoroutineScope.loadProductDetails(
    productId: Long,
    viewModel: ProductDetailsViewModel,
    product: BaseProduct,
    fromCache: Boolean,
    skipBranchOffers: Boolean
): BaseProduct {
    val storeSettings = viewModel.storeSettings

    // The reviews request below needs this same comments flag as well as the rating summary flag.
    val deferredComments = if (!storeSettings.isProductCommentsShown() || fromCache) null else {
        async(
            block = ProductDetailsSuspendAction(
                viewModel = viewModel,
                productId = productId
            )
        )
    }

    val deferredReviews = if (
        !storeSettings.isRatingSummaryShown() ||
        !storeSettings.isProductCommentsShown() ||
        fromCache
    ) {
        null
    } else {
        // Kind 5 resumes with the single response's data. The third argument resumes with null,
        // which leaves the product's review summary as it was.
        async {
            suspendCancellableCoroutine<RatingSummary?> { continuation ->
                viewModel.sendRequest(
                    viewModel.categoriesRepository.getProductReviews(productId),
                    ContinuationResumer(continuation, 5),
                    { continuation.resume(null) }
                )
            }
        }
    }

    val deferredRelated = if (
        !storeSettings.areRelatedProductsEnabled() ||
        fromCache
    ) {
        null
    } else {
        async {
            suspendCancellableCoroutine<ArrayList<BaseProduct>?> { continuation ->
                viewModel.sendRequest(
                    viewModel.categoriesRepository.getRelatedProducts(productId),
                    ContinuationResumer(continuation, 1),
                    { continuation.resume(null) }
                )
            }
        }
    }

    // Unlike most of the requests, custom fields are fetched even when fromCache is true.
    val deferredCustomFields = if (
        !storeSettings.getStoreFeatures()
            .contains(SettingsModel.Store.Feature.CUSTOM_FIELDS.value)
    ) {
        null
    } else {
        async(
            block = CustomFieldSuspendLoader(
                viewModel = viewModel,
                productId = productId
            )
        )
    }

    // Any null link in this chain counts as offers being disabled. Offers are also fetched
    // regardless of fromCache.
    val hasOffers = storeSettings.settings
        ?.store
        ?.storeSettings
        ?.productSettings
        ?.showSpecialOffers ?: false

    val deferredOffers = if (!hasOffers) null else {
        async {
            val price = product.price
            suspendCancellableCoroutine<ArrayList<*>?> { continuation ->
                viewModel.sendRequest(
                    viewModel.categoriesRepository.getProductOffers(
                        productId,
                        price,
                        false
                    ),
                    ContinuationResumer(continuation, 2),
                    { continuation.resume(null) }
                )
            }
        }
    }

    // Branch availability needs a scope whose product scope type is BRANCH, with neither
    // skipBranchOffers nor fromCache set.
    val deferredBranch = if (
        !storeSettings.hasScope() ||
        storeSettings.getProductScopeType() != SettingsModel.Store.ProductScope.BRANCH ||
        skipBranchOffers ||
        fromCache
    ) {
        null
    } else {
        async(
            block = ProductDetailsSuspendFetch(
                viewModel = viewModel,
                productId = productId
            )
        )
    }

    // The requests already run concurrently, so awaiting them one by one waits about as long as
    // the slowest one.
    val comments = deferredComments?.await()
    val reviews = deferredReviews?.await()
    val relatedProducts = deferredRelated?.await()
    val customFields = deferredCustomFields?.await()
    val offers = deferredOffers?.await()
    val branchItems = deferredBranch?.await()

    // A null result, whether the request was skipped or resumed with null, keeps the product's
    // existing value.
    if (comments != null) {
        product.comments = comments
    }
    if (reviews != null) {
        product.reviewSummary = reviews
    }
    if (relatedProducts != null) {
        product.relatedProducts = relatedProducts
    }
    if (customFields != null) {
        product.customFields = customFields
    }
    if (offers != null) {
        @Suppress("UNCHECKED_CAST")
        product.allOffers = offers as ArrayList<com.elmerio.models.OfferModel>
    }
    if (branchItems != null) {
        product.productAvailabilityList = branchItems
    }

    return product
}
