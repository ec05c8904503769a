/*
 * View holder for a slider that snaps one item into place at a time, using PhotoSliderAdapter for
 * its inner list. snapAdapter starts null and is left for the binder to set.
 */
package app.home.sections

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.HomeSectionAction
import app.home.adapter.PhotoSliderAdapter
import app.databinding2.BasePagerBinding

class SnapListHolder(val binding: BasePagerBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var snapAdapter: HomeSectionAction? = null
    val listAdapter = PhotoSliderAdapter()


    init {

        binding.list.apply {
            adapter = listAdapter
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }

        PagerSnapHelper().attachToRecyclerView(binding.list)

    }


}
