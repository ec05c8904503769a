/*
 * View holder that wires a non-scrolling inner list to SquareImagesAdapter with stable ids and a
 * ten-view cache. headerAdapter starts null and is left for the binder to set.
 */
package app.home.sections

import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.HomeSectionAction
import app.home.adapter.SquareImagesAdapter
import app.databinding2.RecyclerTextBinding4

class SimpleListHolder(val binding: RecyclerTextBinding4) :
    RecyclerView.ViewHolder(binding.root) {

    val listAdapter = SquareImagesAdapter().apply {
        setHasStableIds(true)
    }
    var headerAdapter: HomeSectionAction? = null

    init {

        binding.recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            isNestedScrollingEnabled = false
            adapter = listAdapter
        }

    }


}
