/*
 * Runnable that feeds the bound price fields into PriceFilterViewHolder.applyPriceRange for this
 * filter.
 */
package app.filter

import app.databinding2.RadioFieldsBinding
import app.filter.callback.FilterValueSelectListener
import com.elmerio.models.BaseModel

// Applies the entered price range to the filter
class PriceRangeRetryRunnable(
    val handler: PriceFilterViewHolder,
    val filter: BaseModel.Filter,
    val binding: RadioFieldsBinding,
    val callback: FilterValueSelectListener
) : Runnable {
    override fun run() {
        // Nothing happens unless both fields hold text; otherwise the filter is marked manual and
        // handed to the callback.
        handler.applyPriceRange(filter, binding.secondText, binding.firstText, callback)
    }
}
