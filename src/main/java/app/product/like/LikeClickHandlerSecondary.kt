/*
 * Likes a ProductCellView product by passing its id and true to the optional callback and logging
 * analytics; if the first login value is false, only the basic button is shown unliked.
 */
package app.product.like

import com.elmerio.models.BaseProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LikeClickHandlerSecondary(private val owner: ProductCellView, private val product: BaseProduct) {
    suspend operator fun CoroutineScope.invoke() {
        owner.argOnBtnLikeClick?.invoke(product.id, true)
        owner.analyticsEvents.logProductLiked(owner.context, product, owner.currencySymbol)
        val loggedInFlow = owner.userDataStore.isLoggedInFlow()
        if (loggedInFlow.first()) return
        owner.btnLikeBasic?.setLiked(false)
    }
}
