package app.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Half of [aroundSpacing] on every side of each cell, so neighbouring cells are [aroundSpacing] apart. */
class SpacingDecoration(val aroundSpacing: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = aroundSpacing / 2
        outRect.set(half, half, half, half)
    }
}
