package app.brand.details

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The brand's banner (position 0) spans the whole row of the grid; each product takes one column.
 */
class GridSpanSizeLookup(private val recyclerView: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (position == 0) (recyclerView.layoutManager as? GridLayoutManager)?.spanCount ?: 1 else 1
}
