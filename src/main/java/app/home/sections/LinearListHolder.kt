/*
 * View holder for a horizontally scrolling row of TestimonialsAdapter items that snaps one item
 * into place at a time. Adapter, layout and snapping are set once in the constructor, and the root
 * gets 12 dp side padding.
 */
package app.home.sections

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerTitleBinding
import app.home.adapter.TestimonialsAdapter
import app.util.dpToPx

class LinearListHolder(val binding: RecyclerTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val adapter = TestimonialsAdapter().apply {
        setHasStableIds(true)
    }

    init {

        binding.recyclerView.apply {
            // The qualified name is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@LinearListHolder.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }

        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.root.setPadding(12f.dpToPx(), 0, 12f.dpToPx(), 0)

    }


}
