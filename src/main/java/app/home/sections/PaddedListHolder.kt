/*
 * View holder that gives the root 12 dp side padding and wires the inner list to
 * StoreFeaturesAdapter. The list uses stable ids and a three-view cache, and its nested scrolling
 * is off.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerTextBinding4
import app.home.adapter.StoreFeaturesAdapter
import app.util.dpToPx

class PaddedListHolder(val binding: RecyclerTextBinding4) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = StoreFeaturesAdapter().apply {
        setHasStableIds(true)
    }

    init {
        binding.root.setPadding(12f.dpToPx(), 0, 12f.dpToPx(), 0)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(3)
            isNestedScrollingEnabled = false
            adapter = this@PaddedListHolder.adapter
        }
    }

}
