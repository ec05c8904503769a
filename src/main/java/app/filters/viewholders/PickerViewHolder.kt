/*
 * Holds a ProductInfoBinding for one RecyclerView row. Its callback, formatter and tracker slots
 * stay null until they are assigned from outside. The expanded flag starts false, and the holder
 * has its own ItemStateHolder. Its clickListener is a ScreenCallback built from this holder and
 * the code 1.
 */
package app.filters.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.adapters.ItemStateHolder
import app.analytics2.AnalyticsTracker
import app.databinding2.ProductInfoBinding
import kotlin.jvm.functions.Function1

class PickerViewHolder(val binding: ProductInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    var header : app.productdetails.ProductDetailsActions? = null
    var startPicker : app.productdetails.ProductDetailsLambda? = null
    var endPicker : app.productdetails.ProductDetailsLambda? = null
    var timePicker : app.productdetails.ProductDetailsLambda? = null
    var minPicker : app.productdetails.ProductDetailsCallback? = null
    var maxPicker : app.productdetails.ProductDetailsCallback? = null
    var defaultPicker : app.productdetails.ProductDetailsCallback? = null
    var formatter : Function1<*, *>? = null
    var colorSet : AnalyticsTracker? = null
    var expanded = false
    val itemState = ItemStateHolder()
    val maxItems = 10
    val clickListener = ScreenCallback(this, 1)
}
