/*
 * Card row holding a nested list whose adapter is an ActionHandler built with 4 and kept for the
 * holder's whole life. The list gets a 10dp spacing decoration when the holder is created.
 */
package loyalty.prizes

import androidx.recyclerview.widget.RecyclerView
import handlers.ActionHandler
import app.databinding2.CardLayoutBinding
import decorations.SpacingDecoration
import dalvilin.DalviLinDetailsClickHandler
import app.util.dpToPx

class PrizeGroupViewHolder(val binding: CardLayoutBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {

     val innerAdapter: ActionHandler = ActionHandler(4)
     var itemsAdapter: DalviLinDetailsClickHandler? = null

    init {

        binding.listView.apply {
            this.adapter = innerAdapter
            addItemDecoration(SpacingDecoration(0, dpToPx(10f), 0, 0))
        }
    }

}
