/*
 * Holds a RadioItemBinding as a plain view holder with no setup of its own.
 */
package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RadioItemBinding

class TextHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root)
