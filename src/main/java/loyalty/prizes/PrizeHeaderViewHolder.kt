/*
 * Card row holder that keeps its own item-state helper and an optional click handler assigned
 * later.
 */
package loyalty.prizes

import androidx.recyclerview.widget.RecyclerView
import app.adapters.ItemStateHolder
import app.databinding2.CardLayoutBinding
import dalvilin.DalviLinDetailsClickHandler

class PrizeHeaderViewHolder(val binding: CardLayoutBinding) : RecyclerView.ViewHolder(binding.rootLayout){
   var adapter: DalviLinDetailsClickHandler? = null
   val sectionHelper = ItemStateHolder()

}
