package app.product.options

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import localization.wordLanguages

/**
 * Lists an option's values in a dialog, for options with more values than fit inline. A
 * single-choice option reports the tapped value as selected and closes; a multiple-choice option
 * reports each toggle.
 */
fun RecyclerView.ViewHolder.onChooseProductOptionDialog(
    item: ProductOption,
    languageWords: LanguageWords,
    multipleSelection: Boolean = true,
    onSelected: (ProductOption.OptionValue, Boolean) -> Unit
) {
    val values = item.optionValues ?: arrayListOf()
    val names = values.map { it.name.orEmpty() }.toTypedArray()
    val builder = AlertDialog.Builder(itemView.context).setTitle(item.name)
    if (multipleSelection) {
        builder.setMultiChoiceItems(names, values.map { it.isSelected }.toBooleanArray()) { _, which, isChecked ->
            values[which].isSelected = isChecked
            onSelected(values[which], isChecked)
        }.setPositiveButton(wordLanguages(languageWords, "confirm").ifEmpty { "OK" }, null)
    } else {
        builder.setSingleChoiceItems(names, values.indexOfFirst { it.isSelected }) { dialog, which ->
            values.forEach { it.isSelected = false }
            values[which].isSelected = true
            onSelected(values[which], true)
            dialog.dismiss()
        }
    }
    builder.show()
}
