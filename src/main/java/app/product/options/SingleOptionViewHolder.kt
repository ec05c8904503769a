/*
 * Shows one single-choice product option, using the same layout binding as the checkbox holder. Up
 * to five values are listed inline through an OptionValueAdapter; beyond that, a line opens a
 * choice dialog. Every pick is reported through onItemSelected with the value, its selected flag
 * and the option's name, or an empty string when the option has no name.
 */
package app.product.options

import app.callbacks3.OptionValueAdapter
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
import app.util.setOnClick
import app.util.toSizeSpecWithDefaults

class SingleOptionViewHolder(
    val binding: CheckboxOptionBinding
) : RecyclerView.ViewHolder(binding.root) {


    val adapter = OptionValueAdapter()

    private var currencySymbol = ""
    var selectedValue = ProductOption.OptionValue()

    var onItemSelected: ((ProductOption.OptionValue, Boolean, String) -> Unit)? = null

    init {
        binding.root.layoutParams =
            toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

        binding.rvOptions.run {
            adapter = this@SingleOptionViewHolder.adapter
            val spacing = dpToPx(4f)
            addItemDecoration(
                SpacingDecoration(0, 0, spacing, spacing)
            )
        }
    }



    fun bind(item: ProductOption, isColored: Boolean, userCurrencySymbol: String, languageWords: LanguageWords) {
        this.currencySymbol = userCurrencySymbol
        // This default text stays in the dialog branch unless a value is already selected.
        binding.tvSelectOptionName.text = wordLanguages(languageWords, "select")

        binding.tvSection.text = item.name
        // The subtitle shows item.description and is hidden when there is none.
        binding.tvSectionSubtitle.text = item.description
        binding.tvSectionSubtitle.isVisible = !item.description.isNullOrEmpty()
        if (item.required == true) {
            binding.tvSection.addRequiredMarker()
        }

        // Up to five values are listed inline, more are picked from a dialog
        if ((item.optionValues?.size ?: 0) <= 5) {
            binding.rvOptions.isVisible = true
            binding.tvSelectOptionName.isVisible = false
            // The third flag is true here, where the checkbox holder passes false.
            adapter.setItems(item.optionValues ?: arrayListOf(), isColored, true, currencySymbol)
            // Here the flag is not written onto the value; the callback receives it together with
            // the option's name.
            adapter.onValueSelected = { optionValue, isSelected ->
                onItemSelected?.invoke(optionValue, isSelected, item.name.orEmpty())
            }
        } else {
            // The first selected value's name replaces the default text; when none is selected,
            // the text set above remains.
            item.optionValues?.firstOrNull { it.isSelected }?.let {
                binding.tvSelectOptionName.text = it.name
            }

            binding.rvOptions.isVisible = false
            binding.tvSelectOptionName.isVisible = true

            // The dialog gets false as its third argument, and its picks are reported the same way
            // as inline ones.
            binding.tvSelectOptionName.setOnClick(
                { onChooseProductOptionDialog(item, languageWords, false) { value, isSelected -> onItemSelected?.invoke(value, isSelected, item.name.orEmpty()) } }
            )
        }

    }


}
