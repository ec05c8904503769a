/*
 * Row holder for a section list binding that owns a MultiTypeAdapter and an optional
 * CallbackHandler assigned after creation.
 */
package ui.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultiTypeAdapter
import app.callbacks2.CallbackHandler
import app.databinding2.SectionListBinding2

class ActionViewHolder(
    val binding: SectionListBinding2
) : RecyclerView.ViewHolder(binding.root) {
    val adapter = MultiTypeAdapter(1)
    var ratingType: CallbackHandler? = null

}
