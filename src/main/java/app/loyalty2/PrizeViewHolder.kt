/*
 * A RecyclerView holder that keeps an optional ActionHandler beside the ImageTextBinding2 whose
 * root is its item view.
 */
package app.loyalty2

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageTextBinding2
import brands.ActionHandler

class PrizeViewHolder(
    val actionHandler: ActionHandler?,
    val binding: ImageTextBinding2,
) : RecyclerView.ViewHolder(binding.root)
