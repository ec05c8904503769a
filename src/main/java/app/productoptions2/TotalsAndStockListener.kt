/*
 * Applies price or stock updates, chosen by kind, to the fragment's fields and its cart-total and
 * options views.
 */
package app.productoptions2

import android.view.View
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment

/**
 * Kind 0 receives the total, cart total and previous price;
 * any other kind receives availability, the selected id and the max quantity.
 */
class TotalsAndStockListener(
    val fragment: ProductOptionSheetFragment,
    val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (this.kind) {
            0 -> {
                // All three arguments must be non-null Strings, or the casts throw.
                val total = first as String
                val cartTotal = second as String
                val previousPrice = third as String
                // The total goes into selectedOptionName and the previous price into optionsKey;
                // ProductOptionsActions later passes both fields to the onFileUploaded listener.
                this.fragment.selectedOptionName = total
                val currentBinding = this.fragment.binding
                currentBinding?.cartTotal?.setTotal(cartTotal)
                this.fragment.binding?.optionsView?.onTotalCostChange
                this.fragment.optionsKey = previousPrice
            }

            else -> {
                val isAvailable = first as Boolean?
                val selectedId = second as Long?
                val maxQuantity = third as Int?
                this.fragment.fileUploadLimit = selectedId ?: 0L
                // The views are refreshed before any availability is applied.
                this.fragment.refreshViews()
                if (this.fragment.product.features?.availabilityNotify == null) {
                    // The out-of-stock alert is touched only when the product has no
                    // availabilityNotify; on this path isAvailable must be non-null.
                    if (!isAvailable!!) {
                        this.fragment.binding?.cartTotal?.let { cartTotalView ->
                            cartTotalView.binding.tvAlertOutOfStock.visibility = View.GONE
                        }
                    }
                }
                // A null availability counts as unavailable here.
                this.fragment.binding?.cartTotal?.updateAvailability(this.fragment.product, isAvailable == true)
                this.fragment.binding?.optionsView?.setMaxQuantity(maxQuantity)
            }
        }
    }

}
