package app.productdetails

import app.blogs.BaseNavigationAction
import app.datastore.SyncRepository
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseProduct
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize

/** The product with every section the loader filled in; [loaded] once the store answered. */
data class ProductDetailsState(val product: BaseProduct, val loaded: Boolean)

/** LoadProductCoroutine's scoped task: the product's sections loaded in parallel (ProductDetailsLoader). */
class LoadProductTask(
    private val productId: Long,
    private val viewModel: ProductDetailsViewModel,
    private val product: BaseProduct,
    private val fromCache: Boolean,
    private val skipBranchOffers: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        scope.loadProductDetails(productId, viewModel, product, fromCache, skipBranchOffers)
}

/** The product the screen opened is not at the store (404): the screen closes. */
@Parcelize
object ProductNotFoundEvent : BaseNavigationAction()

/** A comment on [productId] was already written (409): its comments load again. */
@Parcelize
data class CommentsLoadedEvent(val productId: Long) : BaseNavigationAction()

/** The wishlist change failed: the like shows [liked] again. */
@Parcelize
data class WishlistStateChanged(val liked: Boolean) : BaseNavigationAction()

/** A section request of the loader failed: its continuation goes on with no value (the fallback is always null). */
internal fun CustomFieldFailureHandler(continuation: CancellableContinuation<Any?>, fallback: Any?) =
    ApplicationErrorResumeCallback(continuation)

/** The same for the product's metafields request. */
internal fun MetafieldsFailureHandler(continuation: CancellableContinuation<Any?>, fallback: Any?) =
    ApplicationErrorResumeLambda(continuation)

/** The liked products kept on the device, under the names WishlistToggleLambda calls. */
internal suspend fun SyncRepository.addToWishlist(productId: Long) = addId(productId)

internal suspend fun SyncRepository.removeFromWishlist(productId: Long) = removeId(productId)
