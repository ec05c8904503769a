/*
 * Row holder that keeps its binding; the binding's root is the row view.
 */
package app.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconTextBinding6

class FilterOptionViewHolder(val binding: IconTextBinding6) :
    RecyclerView.ViewHolder(binding.root)
