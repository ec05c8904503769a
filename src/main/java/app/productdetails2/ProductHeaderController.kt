/*
 * Keeps the product page's two like buttons in step with the liked state and reports changes.
 * Liking or unliking sets both buttons, passes the new flag and product id to the favorite
 * callback, then tracks a wishlist event only when the first value of the login flow is true.
 * loadLikedState reads the stored flag once and applies it to both buttons, while the offset
 * listener reads these fields and flips isCollapsed.
 */
package app.productdetails2

import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleCoroutineScope
import app.analytics2.AnalyticsTracker
import app.adapters.ProductImagesAdapter
import app.datastore.SyncRepository
import app.datastore.UserPreferencesRepository
import app.databinding2.StoreHomeBaseBinding
import app.productdetails.ProductDetailsActions
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import kotlinx.coroutines.flow.first

class ProductHeaderController  (
    val headerView: StoreHomeBaseBinding,
    val analyticsEvents: AnalyticsTracker,
    val appData: AppData,
    val languageWords: LanguageWords,
    val userDataStore: UserPreferencesRepository,
    val cardView: CardView?,
    val onProductFavoriteClicked: ProductDetailsActions,
    val onProductImageClicked: ProductDetailsActions,
    val coroutineScope: LifecycleCoroutineScope,
    val userCurrencySymbol: String,
    val likedProductsDataStore: SyncRepository,
) {
    // Set while the app bar is not fully collapsed; cleared once the top buttons are revealed.
    var isCollapsed = true
    val stateHolder = ProductImagesAdapter()


    suspend fun likeProduct(product: BaseProduct) {
        headerView.likeButton.isLiked = true
        headerView.btnLikeProductTop.isLiked = true
        onProductFavoriteClicked.invoke(true, product.id)
        // Suspends until the login flow emits once; that first value decides only whether
        // analytics run, so the buttons and callback update even when it is false.
        if (userDataStore.getLoginTokenFlow().first()) {
            analyticsEvents.trackAddToWishlist(
                headerView.root.context,
                product,
                userCurrencySymbol
            )
        }
    }

    suspend fun unlikeProduct(product: BaseProduct) {
        headerView.likeButton.isLiked = false
        headerView.btnLikeProductTop.isLiked = false
        onProductFavoriteClicked.invoke(false, product.id)
        if (userDataStore.getLoginTokenFlow().first()) {
            analyticsEvents.trackRemoveFromWishlist(product, userCurrencySymbol)
        }
    }

    suspend fun loadLikedState(product: BaseProduct) {
        // Only the first emitted value is used, so later changes to the stored likes are not
        // applied here.
        val likedIds = likedProductsDataStore.flowOfIds(product.id)
        likedIds.first().let { isLiked ->
            headerView.likeButton.isLiked = isLiked
            headerView.btnLikeProductTop.isLiked = isLiked
        }

    }
}
