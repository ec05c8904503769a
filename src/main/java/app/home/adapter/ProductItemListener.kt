/*
 * Image-click callback for ProductGridAdapter that hands the stored product to itemClickListener.
 * Kind 0 needs a BaseProduct argument and other kinds a View, or the cast throws.
 */
package app.home.adapter

import android.view.View
import com.elmerio.models.BaseProduct

internal class ProductItemListener(
    private val adapter: ProductGridAdapter,
    private val product: BaseProduct, private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg1: Any?) {
        when (kind) {
            0 -> {
                (arg1 as BaseProduct)
                adapter.itemClickListener?.invoke(product)
            }
            else -> {
                (arg1 as View)
                adapter.itemClickListener?.invoke(product)
            }
        }
    }
}
