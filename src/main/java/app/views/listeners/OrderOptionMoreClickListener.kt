package app.views.listeners

import com.elmerio.models.BaseModel

/**
 * Click callback of a choice in a list; kind 1 is a filter value radio button: it marks [value]
 * as the selected value of the filter [owner] and passes the filter to [onChanged].
 */
class OrderOptionMoreClickListener(
    val owner: Any?,
    val value: Any?,
    val onChanged: Any?,
    val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val filter = owner as BaseModel.Filter
                val selected = value as BaseModel.Filter.Values
                filter.selectedValueKey = selected.key
                filter.selectedValue = selected
                (onChanged as (BaseModel.Filter) -> Unit).invoke(filter)
            }
        }
    }
}
