/*
 * Row holder that keeps its binding and shows the binding's root view.
 */
package app.filter

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.StarRatingBinding

class FilterTitleViewHolder(val binding: StarRatingBinding) : RecyclerView.ViewHolder(binding.root)
