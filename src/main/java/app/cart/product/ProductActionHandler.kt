/*
 * Maps a fixed action code to one of the holder's nullable callbacks or to a sheet opener, so one
 * handler class can serve several product row controls. An action whose holder callback is unset
 * does nothing.
 */
package app.cart.product

import app.util.convertSelectedOptions
import com.elmerio.models.BaseProduct

/**
 * Runs one of the product row actions of [holder]; [action] selects which one.
 * Action 3 receives the new quantity, the others the clicked view.
 */
class ProductActionHandler(
    private val product: BaseProduct,
    private val holder: ProductOptionsViewHolder,
    private val action: Int) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (action) {
            0 -> holder.optionNote?.invoke(product)
            1 -> openWriteNote(holder, product)
            2 -> openUploadImage(holder, product)
            3 -> {
                // The cast throws ClassCastException for any non-Int argument, so action 3 may
                // only be wired to a quantity listener.
                val quantity = it as Int
                product.maxQuantity = holder.binding.quantityView.quantity
                // Quantity comes from the argument, not product.quantity. Null notes and options
                // become empty values.
                holder.optionImage?.invoke(
                    product.id,
                    product.notes ?: "",
                    quantity,
                    convertSelectedOptions(
                        product.copySelectedOption(product.selectedOptions),
                        product.options ?: arrayListOf()
                    )
                )
            }
            // Actions 4 and 5 share one callback. Any other code, including negatives, falls
            // through to the consisted-products callback.
            4, 5 -> holder.onProductClick?.invoke(product)
            else -> holder.onConsistedProductsClick?.invoke(product.consistedProducts)
        }
    }
}
