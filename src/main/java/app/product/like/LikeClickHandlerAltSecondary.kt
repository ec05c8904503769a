/*
 * Likes a ProductCellView2 product by passing its id and true to the optional callback and
 * tracking a wishlist add; if the first login value is false, only btnLike is shown unliked.
 */
package app.product.like

import com.elmerio.models.BaseProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LikeClickHandlerAltSecondary(private val owner: ProductCellView2, private val product: BaseProduct) {
    suspend operator fun CoroutineScope.invoke() {
        owner.argOnBtnLikeClick?.invoke(product.id, true)
        owner.analyticsEvents.trackAddToWishlist(owner.context, product, owner.currencyCode)
        val loggedInFlow = owner.userDataStore.isLoggedIn()
        if (loggedInFlow.first()) return
        owner.btnLike?.setLiked(false)
    }
}
