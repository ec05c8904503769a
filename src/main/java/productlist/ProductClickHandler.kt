package productlist

import com.elmerio.models.BaseProduct

/**
 * The kind argument is stored but never changes behaviour; every instance forwards the bound
 * product.
 */
class ProductClickHandler(val adapter: ProductListAdapter, val product: BaseProduct, val kind: Int) : (BaseProduct?) -> Unit {

    // Every kind forwards the bound product to the adapter's click callback
    override fun invoke(ignored: BaseProduct?) {
        // With no click callback set, the tap is dropped silently.
        val callback = adapter.onProductClick ?: return
        callback(product)
    }
}
