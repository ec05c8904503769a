package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [spacing] pixels under the last item of a list. */
class BottomSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = spacing
    }
}
