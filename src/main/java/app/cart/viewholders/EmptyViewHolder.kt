/*
 * Holds a list row whose root layout is given params that fill the width and wrap the height once,
 * on creation; it has no bind step.
 */
package app.cart.viewholders

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.sentry.android.core.w_2
import app.util.DisplayUtils
import app.util.LayoutSize

class EmptyViewHolder(val binding: w_2) : RecyclerView.ViewHolder(binding.e as ConstraintLayout) {
    init {
        (binding.e as ConstraintLayout).run {
            layoutParams = DisplayUtils.createLinearLayoutParams(
                width = LayoutSize.FILL,
                height = LayoutSize.WRAP,
            )
        }
    }
}
