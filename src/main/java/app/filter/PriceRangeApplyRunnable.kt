/*
 * Runnable that passes the bound price fields to PriceFilterViewHolder.applyPriceRange for this
 * filter.
 */
package app.filter

import app.databinding2.RadioFieldsBinding
import app.filter.callback.FilterValueSelectListener
import com.elmerio.models.BaseModel

// Applies the entered price range to the filter
class PriceRangeApplyRunnable(
    val handler: PriceFilterViewHolder,
    val filter: BaseModel.Filter,
    val binding: RadioFieldsBinding,
    val callback: FilterValueSelectListener
) : Runnable {
    override fun run() {
        // secondText is the upper bound and firstText the lower; firstText 500 with secondText 100
        // swap, giving selectedPrice (100, "500").
        handler.applyPriceRange(filter, binding.secondText, binding.firstText, callback)
    }
}
