/*
 * Holds a RadioIconBaseBinding as a plain view holder with no setup of its own.
 */
package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RadioIconBaseBinding

class ImageHolder(val binding: RadioIconBaseBinding) : RecyclerView.ViewHolder(binding.root)
