/*
 * Row holder that only exposes its IconTextBinding.
 */
package ui.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconTextBinding

class PointViewHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root){



}
