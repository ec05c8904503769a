/*
 * Row holder that shows a LoyaltyPointAdapter in a vertical list inside the section binding. The
 * recycler view is set up once, during construction.
 */
package ui.loyalty

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SectionBinding
import app.loyalty2.LoyaltyPointAdapter
import app.store.loyalty.HowToEarnPointsTagCallback

class PhotoListViewHolder(val binding: SectionBinding)
    : RecyclerView.ViewHolder(binding.root) {

    val adapter = LoyaltyPointAdapter()

    init {
        initRecyclerView()
    }

    var callback: HowToEarnPointsTagCallback? = null

    private fun initRecyclerView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(binding.root.context)
            // The qualified this is needed because, inside run, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@PhotoListViewHolder.adapter
        }
    }


}
