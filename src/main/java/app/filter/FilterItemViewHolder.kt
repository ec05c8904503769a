package app.filter

import androidx.recyclerview.widget.y0_2
import app.databinding2.RadioGroupBinding2

/**
 * This holder only exposes its binding and adds no behavior.
 */
class FilterItemViewHolder(
    val binding: RadioGroupBinding2,
) : y0_2(binding.root)
