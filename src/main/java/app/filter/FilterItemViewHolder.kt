/*
 * Row holder that keeps its binding and uses the binding's root as the row view.
 */
package app.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RadioGroupBinding2

class FilterItemViewHolder(
    val binding: RadioGroupBinding2,
) : RecyclerView.ViewHolder(binding.root)
