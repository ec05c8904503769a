/*
 * Holds an IconCardBaseBinding as a plain view holder with no setup of its own.
 */
package app.holders

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconCardBaseBinding

class SimpleHolder(val binding: IconCardBaseBinding) : RecyclerView.ViewHolder(binding.root)
