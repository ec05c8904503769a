/*
 * Handles a click on an option row by passing the option's dateProductId (0 when null) and name
 * (empty when null) to the holder's onOptionSelected; nothing happens if no callback is set.
 */
package app.productoptions

import android.view.View
import com.elmerio.models.ProductOption

/**
 * 点击选项时，把选项的 dateProductId 和名称交给 onOptionSelected
 */
class OptionClickAction(
    private val holder: OptionListViewHolder,
    private val option: ProductOption,
    private val type: Int,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Type 0 and every other type send the same pair.
        when (type) {
            0 -> {
                holder.onOptionSelected?.invoke(
                    option.dateProductId ?: 0L,
                    option.name.orEmpty()
                )
            }

            else -> {
                holder.onOptionSelected?.invoke(
                    option.dateProductId ?: 0L,
                    option.name.orEmpty()
                )
            }
        }
    }
}
