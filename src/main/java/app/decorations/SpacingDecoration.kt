package app.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a row or grid of cells, in pixels: half of [horizontalSpacing] on each side of a
 * cell and half of [verticalSpacing] above and below it; the cell [lastIndex] places before the
 * end of the list (0 = the last one) gets [endSpace] after it, so the row ends with a margin.
 */
class SpacingDecoration(
    val horizontalSpacing: Int = 0,
    val verticalSpacing: Int = 0,
    val endSpace: Int = 0,
    val lastIndex: Int = 0,
    /** Added on top of the above: [vertical] split above and below a cell, [left] and [right] at its sides. */
    val vertical: Int = 0,
    val left: Int = 0,
    val right: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val side = horizontalSpacing / 2
        val end = if (position != RecyclerView.NO_POSITION && position == count - 1 - lastIndex) side + endSpace else side
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        outRect.set(if (rtl) end else side, verticalSpacing / 2, if (rtl) side else end, verticalSpacing / 2)
        outRect.set(outRect.left + left, outRect.top + vertical / 2, outRect.right + right, outRect.bottom + vertical / 2)
    }
}
