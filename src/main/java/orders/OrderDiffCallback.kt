/*
 * Tells the paging adapter that two orders are one row when their ids match, and unchanged only
 * when fully equal.
 */
package orders

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.Order

object OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
        return oldItem == newItem
    }
}
