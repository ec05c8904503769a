/*
 * Holds a ProductDetailsBaseBinding for one RecyclerView row, in the same pattern as
 * PickerViewHolder: nullable slots filled from outside, an expanded flag that starts false, its
 * own ItemStateHolder and a fixed maxItems of 10. Its ScreenCallback takes the code 2 where the
 * picker passes 1.
 */
package app.filters.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.adapters.ItemStateHolder
import app.analytics2.AnalyticsTracker
import app.databinding2.ProductDetailsBaseBinding
import kotlin.jvm.functions.Function1

class SelectorViewHolder(val binding: ProductDetailsBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    var titleView : app.productdetails.ProductDetailsLambda? = null
    var firstChip : app.productdetails.ProductDetailsCallback? = null
    var secondChip : app.productdetails.ProductDetailsCallback? = null
    var spinner : app.productdetails.ProductDetailsLambda? = null
    var thirdChip : app.productdetails.ProductDetailsCallback? = null
    var formatter : Function1<*, *>? = null
    var colorSet : AnalyticsTracker? = null
    var expanded = false
    val itemState = ItemStateHolder()
    val maxItems = 10
    val clickListener = ScreenCallback(this, 2)
}
