/*
 * Handles clicks in the option picker sheet: type 0 confirms the current choice and any other type
 * dismisses the sheet. For multiple choice it copies each adapter item's checked state onto its
 * value and reports the collected list to the sheet's listener. For single choice it moves the
 * selected flag from the previously chosen value to the new one.
 */
package app.store.options

import android.view.View
import app.product.options.CheckBoxOptionValue
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment

class OptionClickListener(
    private val fragment: SelectOptionBottomSheetFragment,
    private val type: Int
) : View.OnClickListener
{

    override fun onClick(view: View?) {
        when (type) {
            0 -> with(fragment) {
                if (isRadioType == false) {
                    val list: ArrayList<SelectedOption2> = adapterItems
                    list.isEmpty()
                    val size: Int = list.size
                    val options2: ArrayList<CheckBoxOptionValue> = selectedValues
                    for (i in 0 until size) {
                        val forType = list[i]
                        val f = forType.newItem
                        // Items with no value are skipped, so the reported list can be shorter
                        // than the adapter's.
                        if (f != null) {
                            f.selected = forType.isChecked
                            options2.add(CheckBoxOptionValue(forType.newItem, forType.isChecked))
                        }
                    }
                    listener?.invoke(options2)
                } else {
                    valueAdapter?.newItem?.let {
                        oldItem.selected = false
                        it.selected = true
                        oldItem = it
                        selectionHelper?.invoke(it, valueAdapter!!.oldItem!!)
                    }
                }
            }
            else -> fragment.dismissAllowingStateLoss()
        }
    }
}
