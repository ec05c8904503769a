/*
 * Unlikes a ProductCellView2 product by passing its id and false to the optional callback and
 * tracking a wishlist removal, with no login check or button change.
 */
package app.product.like

import com.elmerio.models.BaseProduct
import kotlinx.coroutines.CoroutineScope

class UnlikeClickHandlerAlt(private val owner: ProductCellView2, private val product: BaseProduct) {
    suspend operator fun CoroutineScope.invoke() {
        owner.argOnBtnLikeClick?.invoke(product.id, false)
        owner.analyticsEvents.trackRemoveFromWishlist(product, owner.currencyCode)
    }
}
