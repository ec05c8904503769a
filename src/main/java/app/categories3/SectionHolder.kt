/*
 * Sets up a row whose inner list uses a holder-owned SectionAdapter, with 10 dp between items
 * vertically and no horizontal or edge spacing.
 */
package app.categories3

import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.CallbackDispatcher
import app.categories2.SectionAdapter
import app.databinding2.ListSectionBinding
import app.decorations.SpacingDecoration
import app.util.dpToPx

class SectionHolder(
    val binding: ListSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    var payload: CallbackDispatcher? = null

    private val adapter = SectionAdapter()

    init {
        binding.list.apply {
            // strip any existing decorations
            repeat(itemDecorationCount) { if (itemDecorationCount > 0) removeItemDecorationAt(0) }
            adapter = this@SectionHolder.adapter
            // The existing decorations are cleared first, so this SpacingDecoration is the only
            // one left on the list and spacing is not added twice.
            addItemDecoration(
                SpacingDecoration(
                    horizontalSpacing = 0,
                    verticalSpacing = 10f.dpToPx(),
                    startSpacing = 0,
                    endSpacing = 0
                )
            )
        }
    }
}
