/*
 * Dispatches two-argument callbacks from the order-details screen by the id fixed at construction.
 * Id 1 opens the option-details sheet for a product and its value; every other id passes the first
 * argument to showMap and ignores the second.
 */
package app.callbacks4

import androidx.core.os.bundleOf
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionDetailsSheetFragment
import com.elmerio.models.OrderProduct

class OrderOptionsCallbacks(
    private val fragment: OrderDetailsFragment,
    private val id: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (id) {
            0 -> {
                fragment.showMap(p1)
            }
            1 -> {
                val product = p1 as OrderProduct
                val value = p2 as String
                val optionDetailsSheetFragment = OrderOptionDetailsSheetFragment()
                // Both values travel as fragment arguments, so bundleOf must accept the product's
                // type, otherwise it throws.
                optionDetailsSheetFragment.arguments = bundleOf(
                    "product" to product,
                    "product_value" to value
                )
                optionDetailsSheetFragment.show(
                    fragment.childFragmentManager,
                    "OrderOptionDetailsSheetFragment"
                )
            }
            else -> {
                fragment.showMap(p1)
            }
        }
    }

}
