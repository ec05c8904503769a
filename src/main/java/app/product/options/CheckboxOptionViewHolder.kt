/*
 * Shows one multi-select product option as a list row. bind fills the header, then either lists
 * the values inline through an OptionValueAdapter or, past five values, shows a tappable summary
 * line that opens a choice dialog. values holds a copy of the current option's values, and onClick
 * searches it. Selection changes go out through onOptionSelected and then onCheckedChanged, so a
 * caller sets those callbacks before the user taps. Each bind replaces the adapter's callback and
 * the summary line's click listener.
 */
package app.product.options

import app.callbacks3.OptionValueAdapter
import android.view.View
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import app.databinding2.CheckboxOptionBinding
import decoration.SpacingDecoration
import localization.wordLanguages
import app.util.LayoutSize
import app.util.addRequiredMarker
import app.util.dpToPx
import app.util.formatSelectedOptions
import app.util.toSizeSpecWithDefaults

class CheckboxOptionViewHolder(
    val binding: CheckboxOptionBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    val adapter = OptionValueAdapter()
    /**
     * Cleared and refilled on each bind, so it holds only the current option's values.
     */
    val values: ArrayList<ProductOption.OptionValue> = arrayListOf()
    private var currencySymbol = ""
    var onOptionSelected: ((ProductOption.OptionValue, Boolean) -> Unit)? = null
    var onCheckedChanged: ((ProductOption.OptionValue) -> Unit)? = null

    init {
        binding.root.layoutParams =
            toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

        binding.rvOptions.run {
            adapter = this@CheckboxOptionViewHolder.adapter
            // A 4 dp gap, converted to pixels, is passed for two of the decoration's four sides.
            val spacing = dpToPx(4f)
            addItemDecoration(
                SpacingDecoration(0, 0, spacing, spacing)
            )
        }
    }


    fun bind(item: ProductOption, isColored: Boolean, userCurrencySymbol: String, languageWords: LanguageWords) {
        this.currencySymbol = userCurrencySymbol
        binding.tvSelectOptionName.text = wordLanguages(languageWords, "select")
        values.clear()
        // A null optionValues becomes an empty list, which leaves values empty.
        values.addAll(item.optionValues ?: arrayListOf())
        binding.tvSection.text = item.name
        binding.tvSectionSubtitle.text = item.description
        // required is nullable, so only an explicit true adds the marker; false and null both skip
        // it.
        if (item.required == true) {
            binding.tvSection.addRequiredMarker()
        }
        // Up to five values are listed inline, more are picked from a dialog
        if ((item.optionValues?.size ?: 0) <= 5) {
            // A null list counts as size 0 and stays inline; for example, 5 values stay inline and
            // 6 switch to the dialog line.
            binding.rvOptions.isVisible = true
            binding.tvSelectOptionName.isVisible = false
            // The third flag is false here, where SingleOptionViewHolder passes true; isColored
            // and the stored currency symbol are passed through unchanged.
            adapter.setItems(item.optionValues ?: arrayListOf(), isColored, false, currencySymbol)
            // The flag is written onto the value itself before the two callbacks run, so listeners
            // see the updated isSelected.
            adapter.onValueSelected = { optionValue, isSelected ->
                optionValue.isSelected = isSelected
                onOptionSelected?.invoke(optionValue, isSelected)
                onCheckedChanged?.invoke(optionValue)

            }
        } else {
            // Only values already marked selected feed the summary text; they are copied into an
            // ArrayList for formatSelectedOptions.
            val composedString = values.filter { it.isSelected }.toMutableList()

            binding.rvOptions.isVisible = false
            binding.tvSelectOptionName.isVisible = true
            binding.tvSelectOptionName.text = formatSelectedOptions(ArrayList(composedString), languageWords)
            binding.tvSelectOptionName.setOnClickListener {
                // Choices made in the dialog go to the same two callbacks, in the same order, as
                // taps on the inline list.
                onChooseProductOptionDialog(item, languageWords) { optionValue, isSelected ->
                    onOptionSelected?.invoke(optionValue, isSelected)
                    onCheckedChanged?.invoke(optionValue)
                }
            }
        }

    }

    /**
     * Looks for the value whose id equals the clicked CheckBox's view id, stores the box's checked
     * state on it and reports it through onOptionSelected; when no value matches, nothing happens.
     */
    override fun onClick(view: View?) {
        values.firstOrNull {
            it.id == (view as? CheckBox)?.id?.toLong()
        }?.apply {
            isSelected = (view as? CheckBox)?.isChecked ?: false
            onOptionSelected?.invoke(this, (view as? CheckBox)?.isChecked ?: false)
        }
    }
}
