/*
 * Adds a fixed gap above every row but the first, so space appears only between rows.
 */
package decorations

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DimensionUnit
import app.util.applyDimensionUnit

/** 12 dp between the rows of a vertical list. */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * toInt drops any fraction, so for example 31.5 px becomes 31.
     */
    private val space = applyDimensionUnit(12f, DimensionUnit.DP).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Positions 0, 1 and 2 get top offsets of 0, space and space. NO_POSITION (-1), returned
        // for a view no longer tied to an adapter position, also gets none.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}
