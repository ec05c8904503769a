package app.filter

import androidx.recyclerview.widget.y0_2
import app.databinding2.StarRatingBinding

class FilterTitleViewHolder(val binding: StarRatingBinding) : y0_2(binding.root)
