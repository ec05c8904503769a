/*
 * Sets up a row that holds an inner list. At construction the row fills the parent's width and
 * wraps its height, and the list gets its own GenericAdapter, a LinearLayoutManager and 8 dp of
 * bottom spacing per item.
 */
package app.productoptions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericAdapter
import app.databinding2.ListHeaderBinding
import decorations.SpacingDecoration
import app.util.LayoutSize
import app.util.dpToPx
import app.util.toSizeSpecWithDefaults

/**
 * 选项列表的ViewHolder，承载内层RecyclerView的GenericAdapter及其LinearLayoutManager。
 */
class OptionListViewHolder(val binding: ListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Receives the id and name from OptionClickAction; while this is null, clicks are ignored.
     */
    var onOptionSelected: ((Any?, Any?) -> Any?)? = null
    var items = ArrayList<Any>()
    val adapter = GenericAdapter(4)

    init {
        binding.root.layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        binding.list.addItemDecoration(SpacingDecoration(bottom = 8f.dpToPx()))
    }
}
