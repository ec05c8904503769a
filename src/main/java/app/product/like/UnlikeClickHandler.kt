/*
 * Unlikes a ProductCellView product by passing its id and false to the optional callback and
 * logging the unlike, with no login check or button change.
 */
package app.product.like

import com.elmerio.models.BaseProduct
import kotlinx.coroutines.CoroutineScope

class UnlikeClickHandler(private val owner: ProductCellView, private val product: BaseProduct) {
    suspend operator fun CoroutineScope.invoke() {
        owner.argOnBtnLikeClick?.invoke(product.id, false)
        owner.analyticsEvents.logProductUnliked(product, owner.currencySymbol)
    }
}
