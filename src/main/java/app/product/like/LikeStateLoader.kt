/*
 * Sets the accent like button of a ProductCellView from the first value the liked-products store
 * emits for this product id; with no button, the store is never queried.
 */
package app.product.like

import com.elmerio.models.BaseProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class LikeStateLoader(private val owner: ProductCellView, private val product: BaseProduct) {
    suspend operator fun CoroutineScope.invoke() {
        val btn = owner.btnLikeAccent ?: return
        val flowOfIds = owner.likedProductsDataStore.flowOfIds(product.id)
        btn.setLiked(flowOfIds.first())
    }
}
