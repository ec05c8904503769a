/*
 * Sets btnLike of a ProductCellView2 from the first value the liked-products store emits for this
 * product id; with no button, the store is never queried.
 */
package app.product.like

import com.elmerio.models.BaseProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LikeStateLoaderAltSecondary(private val owner: ProductCellView2, private val product: BaseProduct) {
    suspend operator fun CoroutineScope.invoke() {
        val btn = owner.btnLike ?: return
        val flowOfIds = owner.likedProductsDataStore.flowOfIds(product.id)
        btn.setLiked(flowOfIds.first())
    }
}
