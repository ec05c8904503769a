package app.product.options

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.store.options.newArguments
import app.util.findActivity
import app.util.formatSelectedOptions
import com.elmerio.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption

/**
 * Opens the option picker sheet with the option's values, for options with more values than fit
 * inline. On confirm a single-choice option reports the picked value as selected; a
 * multiple-choice option reports each value whose choice changed. The row's label then shows the
 * choice and the sheet closes. The sheet shows only when the row sits in MainActivity.
 */
fun RecyclerView.ViewHolder.onChooseProductOptionDialog(
    item: ProductOption,
    languageWords: LanguageWords,
    multipleSelection: Boolean = true,
    onSelected: (ProductOption.OptionValue, Boolean) -> Unit
) {
    val sheet = SelectOptionBottomSheetFragment()
    val label = itemView.findViewById<TextView>(R.id.tvSelectOptionName)
    val singleHolder = this as? SingleOptionViewHolder
    sheet.arguments = item.newArguments(singleHolder?.selectedValue, !multipleSelection, true)
    if (multipleSelection) {
        sheet.listener = {
            // The sheet keeps each value's flag; a value counts as changed when its flag differs
            // from the option's chosen values.
            item.optionValues?.forEach { value ->
                val wasChosen = item.inputValues?.any { it.id == value.id } == true
                if (value.isSelected != wasChosen) onSelected(value, value.isSelected)
            }
            label?.text = formatSelectedOptions(ArrayList(item.optionValues.orEmpty().filter { it.isSelected }), languageWords)
            sheet.dismissAllowingStateLoss()
        }
    } else {
        sheet.selectionHelper = { selected, _ ->
            label?.text = selected.name
            singleHolder?.selectedValue = selected
            onSelected(selected, true)
            sheet.dismissAllowingStateLoss()
        }
    }
    (itemView.context.findActivity() as? MainActivity)?.supportFragmentManager?.let {
        sheet.show(it, "SelectOptionBottomSheetFragment")
    }
}
