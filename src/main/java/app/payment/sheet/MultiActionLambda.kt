/*
 * Handles a two-argument callback in one of nine ways chosen by kind, casting target and payload
 * to the objects that way needs. Kind 0 passes resolved coordinates to the payment sheet's web
 * view and then dismisses the map. Kinds 1 and 2 update the selected options of the order options
 * sheet. The remaining kinds move OptionValue selection within a product option view, refresh its
 * adapter and forward the click. Arguments are cast unchecked, so a kind paired with the wrong
 * types throws ClassCastException.
 */
package app.payment.sheet

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import app.callbacks2.SelectOptionCoroutine
import app.data.UiAction
import app.dates.DispatchTask
import app.databinding2.ListScreenBinding
import app.databinding2.PaymentSheetBinding
import app.product.options.CheckboxOptionViewHolder
import app.product.options.CheckboxOptionsView
import app.product.options.OptionListView
import app.product.options.ProductOptionChoiceView
import app.product.options.ProductOptionSelectView
import app.product.options.SingleOptionViewHolder
import app.views.listeners.JsResultCallback
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.ProductOption
import com.elmerio.models.ProductOption.OptionValue
import com.elmerio.models.SelectedOption
import kotlinx.coroutines.launch

class MultiActionLambda(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val coords = p1 as DoubleArray
                p2 as String
                // When the binding or its web view is null, no script runs, but the map is still
                // dismissed.
                val webView = ((target as PaymentSheetFragment).binding as PaymentSheetBinding?)?.webView
                webView?.let {
                    // The first element is the latitude and the last is the longitude. For
                    // example, [52.1, 4.3] is passed to the script as {'lat':52.1,'lng':4.3}.
                    val lat = coords.first()
                    val lng = coords.last()
                    it.evaluateJavascript(
                        String.format(
                            "Elmerio.event.createAndDispatch('%s', %s)",
                            "mobile::checkout.location-resolved",
                            "{'lat':$lat,'lng':$lng}"
                        ),
                        JsResultCallback()
                    )
                }
                val mapFragment = payload as MapFragment
                mapFragment.dismissAllowingStateLoss()
            }
            1 -> {
                val optionId = p1 as Long
                val optionName = p2 as String
                val sheet = target as OrderOptionsSheetFragment
                // The coroutine runs in the sheet's lifecycleScope, so it is tied to the sheet's
                // lifecycle. The binding passed to it may be null.
                sheet.lifecycleScope.launch(
                    block = SelectOptionCoroutine(sheet, optionId, optionName, payload as ListScreenBinding?, null)
                )
            }
            2 -> {
                val dateProductIdStr = p1 as String
                val selectedValues = p2 as ArrayList<SelectedStatus>
                val sheet = target as OrderOptionsSheetFragment
                // toLong throws NumberFormatException on non-numeric text. The id stays null when
                // the option list is null or no option has this dateProductId.
                val optionId = (sheet.productOptions.value as ArrayList<ProductOption>?)
                    ?.firstOrNull { it.dateProductId == dateProductIdStr.toLong() }?.id
                val selectedOption = SelectedOption(optionId, selectedValues)
                val selectedOptions = sheet.getSelectedOptions()
                // A new entry is added unless one with the same id exists, in which case only its
                // value is replaced. For example, with entries [5], id 7 is appended, while id 5
                // overwrites entry 5's values.
                if (selectedOptions.isEmpty() || selectedOptions.none { it.id == selectedOption.id }) {
                    sheet.getSelectedOptions().add(selectedOption)
                } else {
                    sheet.getSelectedOptions().firstOrNull { it.id == selectedOption.id }?.apply {
                        value = selectedValues
                    }
                }
                // The follow-up action is posted to the main looper and runs 500 ms later.
                Handler(Looper.getMainLooper()).postDelayed(DispatchTask(28, sheet, payload as UiAction?), 500L)
            }
            3 -> {
                // Invoked when an option value is clicked — marks old off and new on, rebuilds title, notifies adapter, fires onItemClick
                val view = target as ProductOptionSelectView
                val option = payload as ProductOption
                val newValue = p1 as OptionValue
                val oldValue = p2 as OptionValue
                // Any exception while switching is printed and swallowed. Steps after the failing
                // one, including onItemClick, are then skipped.
                try {
                    oldValue.isSelected = false
                    newValue.isSelected = true
                    // Flags are flipped before the title is rebuilt and the adapter notified, so
                    // anything reading isSelected there sees the new choice.
                    view.titleView.text = ProductOptionSelectView.buildRequiredTitle(option)
                    view.adapter.notifyDataSetChanged()
                    view.onItemClick?.invoke(newValue, oldValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                // Similar state-switch for a different view's adapter: deselects old value, selects new, updates title and adapter, fires onItemClick
                val newValue = p1 as OptionValue
                val oldValue = p2 as OptionValue
                // Unlike kinds 3, 7 and the default, this branch has no try, so an exception
                // reaches the caller.
                oldValue.isSelected = false
                newValue.isSelected = true
                val choiceView = target as ProductOptionChoiceView
                choiceView.titleView.text = ProductOptionChoiceView.buildRequiredTitle(payload as ProductOption)
                choiceView.adapter.notifyDataSetChanged()
                choiceView.onItemClick?.invoke(newValue, oldValue)
            }
            5 -> {
                // Multi-select list: flips the clicked value's selection when its id is among the option's values, then notifies adapter and fires onOptionSelected with the matched value's selected state
                val checkedValue = p1 as OptionValue
                val successValue = p2 as OptionValue
                val option = target as ProductOption
                val existing = option.optionValues?.firstOrNull { it.id == checkedValue.id }
                // The toggle happens only when the clicked id is found in the option's values.
                // With no match, nothing changes and the callback receives false.
                existing?.let { checkedValue.isSelected = !checkedValue.isSelected }
                val checkboxHolder = payload as CheckboxOptionViewHolder
                checkboxHolder.adapter.notifyDataSetChanged()
                // The state reported is the matched entry's, so the callback gets the toggled
                // state only when checkedValue is that same instance.
                checkboxHolder.onOptionSelected?.invoke(checkedValue, existing?.isSelected ?: false)
            }
            6 -> {
                // Single-select list: deselects everything first, then marks the matched value as selected, notifies adapter, fires onItemSelected
                val selectedValue = p1 as OptionValue
                val sourceValue = p2 as OptionValue
                val option = target as ProductOption
                val matched = option.optionValues?.firstOrNull { it.id == selectedValue.id }
                // Clearing every value before marking the match leaves at most one selected.
                // Clicking A while B is selected leaves only A, and an unknown id leaves none, yet
                // the callback still receives true.
                option.optionValues?.forEach { it.isSelected = false }
                matched?.let { it.isSelected = true }
                val holder = payload as SingleOptionViewHolder
                holder.adapter.notifyDataSetChanged()
                holder.onItemSelected?.invoke(selectedValue, sourceValue, true)
            }
            7 -> {
                // Invoked when a checkbox option value is clicked
                val view = target as CheckboxOptionsView
                val option = payload as ProductOption
                val checked = p1 as OptionValue
                val other = p2 as OptionValue
                try {
                    // The other value is cleared before the checked one is set, so if both are the
                    // same object it ends up selected.
                    other.isSelected = false
                    checked.isSelected = true
                    view.titleView.text = CheckboxOptionsView.buildTitle(option)
                    view.adapter.notifyDataSetChanged()
                    view.onItemClick?.invoke(checked, other)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Invoked when an option value is clicked — marks old off and new on, rebuilds title, notifies adapter, fires onItemClick
                val view = target as OptionListView
                val option = payload as ProductOption
                val newValue = p1 as OptionValue
                val oldValue = p2 as OptionValue
                try {
                    oldValue.isSelected = false
                    newValue.isSelected = true
                    view.titleView.text = OptionListView.buildTitle(option)
                    view.adapter.notifyDataSetChanged()
                    view.onItemClick?.invoke(newValue, oldValue)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Every kind returns Unit.
        return Unit
    }
}
