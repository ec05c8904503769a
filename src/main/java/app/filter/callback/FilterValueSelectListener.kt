/*
 * A callback that FilterAdapter builds for each bound row and hands to its value, price and rating
 * listeners as a (Filter) -> Unit function. When invoked, it stores the given filter in the
 * adapter's displayedFilters at its position and reports it with the adapter's getFilters list. It
 * calls no notify method, so this step does not redraw the row.
 */
package app.filter.callback

import com.elmerio.models.BaseModel

class FilterValueSelectListener(
    val adapter: FilterAdapter,
    val position: Int,
    val selector: Int,
) : kotlin.jvm.functions.Function1<BaseModel.Filter, Unit> {

    override fun invoke(valueFilter: BaseModel.Filter) {
        // Every selector value takes the same steps, including 0 for value rows, 1 for price rows
        // and 2 for ratings.
        when (selector) {
            0 -> {
                adapter.displayedFilters[position] = valueFilter
                if (adapter.filterChangeListener != null) {
                    adapter.filterChangeListener!!.invoke(Pair(valueFilter, adapter.getFilters()))
                }
            }
            1 -> {
                adapter.displayedFilters[position] = valueFilter
                if (adapter.filterChangeListener != null) {
                    adapter.filterChangeListener!!.invoke(Pair(valueFilter, adapter.getFilters()))
                }
            }
            else -> {
                adapter.displayedFilters[position] = valueFilter
                if (adapter.filterChangeListener != null) {
                    adapter.filterChangeListener!!.invoke(Pair(valueFilter, adapter.getFilters()))
                }
            }
        }
    }
}
