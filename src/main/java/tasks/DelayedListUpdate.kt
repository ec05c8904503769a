package tasks

import app.home.adapter.ProductGridAdapter
import com.elmerio.models.BaseProduct

/**
 * Fills a home product section's adapter with [products] once posted: kind 17 the grid section's
 * list (replaced, as on a first load), kind 18 the horizontal slider's.
 */
class DelayedListUpdate(
    private val kind: Int,
    private val products: ArrayList<BaseProduct>,
    private val adapter: Any
) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (adapter as app.home.adapter.ProductListAdapter).updateProducts(1, products)
            else -> (adapter as ProductGridAdapter).replaceProducts(products)
        }
    }
}
