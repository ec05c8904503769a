package app.filter

import androidx.recyclerview.widget.y0_2
import app.databinding2.IconTextBinding5
import app.payment.sheet.ActionCallback

/**
 * option starts as null and is set from outside after binding.
 */
class FilterSelectViewHolder(
    val binding: IconTextBinding5,
) : y0_2(binding.root) {
    var option: ActionCallback? = null
}
