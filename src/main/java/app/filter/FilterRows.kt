package app.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding2.RadioFieldsBinding
import app.filter.callback.FilterAdapter
import app.filter.callback.FilterValueSelectListener
import app.util.FilterValueSelector
import com.elmerio.models.BaseModel
import com.elmerio.views.StarRadioButton

/** The values a filter offers (see [BaseModel.Filter.getFilterValues]). */
val BaseModel.Filter.filterValues: ArrayList<BaseModel.Filter.Values> get() = getFilterValues()

/** The price filter's fields: the lowest price, the highest price and the preset ranges. */
val RadioFieldsBinding.etPriceFrom get() = firstText
val RadioFieldsBinding.etPriceTo get() = secondText
val RadioFieldsBinding.rgPriceFilters get() = group

/** The number of stars a rating choice stands for (kept on the view's tag). */
var StarRadioButton.rating: Int
    get() = tag as? Int ?: 0
    set(value) { tag = value }

/** The rating choice's button: the star itself. */
val StarRadioButton.radioButton: StarRadioButton get() = this

/** Opens or closes the filter whose label matches: its body row is shown or hidden. */
class FilterExpandToggle(private val adapter: FilterAdapter) : (BaseModel.Filter) -> Unit {
    override fun invoke(filter: BaseModel.Filter) {
        adapter.displayedFilters.forEachIndexed { index, item ->
            if (!item.isFilterName && item.label == filter.label) {
                item.isExpanded = !item.isExpanded
                adapter.notifyItemChanged(index)
            }
        }
    }
}

/** A filter's header row: a tap opens or closes its values. */
class FilterHeaderClickListener(
    private val toggle: (BaseModel.Filter) -> Unit,
    private val filter: BaseModel.Filter
) : View.OnClickListener {
    override fun onClick(view: View) = toggle(filter)
}

/** A value of a filter (a brand, a category...) picked: a copy of the filter with it selected takes the filter's slot. */
class FilterValueClickListener(
    private val filter: BaseModel.Filter,
    private val value: BaseModel.Filter.Values,
    private val onChanged: FilterValueSelectListener
) : () -> Unit {
    override fun invoke() = FilterValueSelector.selectFilterValue(filter, value, 0, onChanged::invoke)
}

/** A preset price range picked: it replaces any typed price and the fields are emptied. */
class PriceRangeClickListener(
    private val filter: BaseModel.Filter,
    private val range: BaseModel.Filter.Values,
    private val onChanged: FilterValueSelectListener,
    private val holder: PriceFilterViewHolder
) : () -> Unit {
    override fun invoke() {
        holder.mainHandler.removeCallbacks(holder.pendingRunnable)
        holder.binding.firstText.text?.clear()
        holder.binding.secondText.text?.clear()
        FilterValueSelector.selectFilterValue(filter, range, 0, onChanged::invoke)
    }
}

/**
 * A price typed in the lowest (field 0) or highest (field 1) box: the range is applied a moment
 * after the typing stops, once both boxes hold a number.
 */
class PriceTextWatcher(
    private val holder: PriceFilterViewHolder,
    private val binding: RadioFieldsBinding,
    private val filter: BaseModel.Filter,
    private val onChanged: FilterValueSelectListener,
    private val field: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val text = "$field:${s ?: ""}"
        if (text == holder.lastInput) return
        holder.lastInput = text
        holder.mainHandler.removeCallbacks(holder.pendingRunnable)
        holder.pendingRunnable = PriceRangeApplyRunnable(holder, filter, binding, onChanged)
        holder.mainHandler.postDelayed(holder.pendingRunnable, 800)
    }
}

/** A rating picked: its star is the only one checked and a copy of the filter with its number of stars takes the filter's slot. */
class RatingClickListener(
    private val ratings: List<StarRadioButton>,
    private val filter: BaseModel.Filter,
    private val index: Int,
    private val onSelect: FilterValueSelectListener
) : View.OnClickListener {
    override fun onClick(view: View) {
        ratings.forEachIndexed { i, star -> star.isChecked = i == index }
        // The rows run from 5 stars down, as the piece's slider does: index 0 is 5 stars.
        FilterValueSelector.selectFilterValue(filter, null, index, onSelect::invoke)
    }
}
