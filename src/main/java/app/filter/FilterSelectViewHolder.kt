package app.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconTextBinding5
import app.payment.sheet.ActionCallback

/**
 * option starts as null and is set from outside after binding.
 */
class FilterSelectViewHolder(
    val binding: IconTextBinding5,
) : RecyclerView.ViewHolder(binding.root) {
    var option: ActionCallback? = null
}
