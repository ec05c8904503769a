package app.filter

import androidx.recyclerview.widget.y0_2
import app.databinding2.IconTextBinding6

/**
 * This holder only exposes its binding and adds no behavior.
 */
class FilterOptionViewHolder(val binding: IconTextBinding6) :
    y0_2(binding.root)
