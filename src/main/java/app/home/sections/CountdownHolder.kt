/*
 * Holds the countdown row's binding and the timer that updates its labels.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.OrderSummaryBinding3

class CountdownHolder(val binding: OrderSummaryBinding3) :
    RecyclerView.ViewHolder(binding.root) {
    var timer: SaleCountdownTimer? = null
}
