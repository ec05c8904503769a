package app.intro

import android.view.View
import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i0_2
import androidx.recyclerview.widget.l0_2
import com.elmerio.features.intro.IntroFragment
import app.databinding2.PagerHeaderBinding

/**
 * target is cast to IntroFragment when type is 0 and to A_2 otherwise, so the wrong pairing throws
 * ClassCastException.
 */
class IntroScrollListener(target: Any, type: Int) : l0_2() {
    val target = target
    val type = type

    override fun onScrolled(recyclerView: RecyclerView, dx:Int, dy:Int) {
        if (type == 0) {
            val layoutManager: LinearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            // This starts the search from the last child index and walks backward to find the last
            // fully visible child.
            val nextVisiblePos: Int = layoutManager.G() - 1
            val lastVisibleChild = layoutManager.c1(
                nextVisiblePos,
                -1,
                true,
                false
            )
            // The value is -1 when no child is fully visible, so isFirst then holds only for an
            // empty adapter.
            val lastNextVisiblePosition: Int =
                if (lastVisibleChild != null) i0_2.S(lastVisibleChild) else -1
            // This is true when the last item is fully visible, for example position 4 with 5
            // items.
            val isFirst: Boolean =
                (lastNextVisiblePosition + 1) == (target as IntroFragment).adapter.items.size
            val bind: PagerHeaderBinding? = (target as IntroFragment).binding as PagerHeaderBinding?
            bind?.subtitleView?.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
            val binde: PagerHeaderBinding? = (target as IntroFragment).binding as PagerHeaderBinding?
            binde?.titleView?.visibility = if (!isFirst) View.INVISIBLE else View.VISIBLE
        }
        else {
            val offsetX = recyclerView.computeHorizontalScrollOffset()
            val offsetY = recyclerView.computeVerticalScrollOffset()
            val si = target as A_2
            // check whether a scrollbar is needed in each orientation
            val verticalRange = si.s.computeVerticalScrollRange()
            // A vertical bar is needed only if the content is longer than the view and the view is
            // at least as tall as si.a.
            si.t = (
                    verticalRange - si.r > 0 &&
                    si.r >= si.a
            )
            val horizontalRange = si.s.computeHorizontalScrollRange()
            si.u = (
                    horizontalRange - si.q > 0 &&
                    si.q >= si.a
            )
            val scrollbarSpaceVertical = si.t
            val scrollbarSpaceHorizontal = si.u
            if (scrollbarSpaceVertical || scrollbarSpaceHorizontal) {
                if (si.t) {
                    // The thumb center is the midpoint of the visible window scaled to the view.
                    // For r=100, offset=150 and range=500 this gives 40.
                    si.l = (
                            (si.r / 2.0f + offsetY) * si.r / verticalRange
                    ).toInt()
                    // The thumb length is proportional to the visible fraction and is capped at
                    // the view size. For r=100 and range=500 it is 20.
                    si.k = Math.min(
                        si.r,
                        (
                                si.r * si.r
                                        / verticalRange
                                )
                    )
                }
                if (si.u) {
                    si.o = (
                            (si.q / 2.0f + offsetX) * si.q / horizontalRange
                    ).toInt()
                    si.n = Math.min(
                        si.q,
                        (
                                si.q * si.q
                                        / horizontalRange
                                )
                    )
                }
                // si.d(1) is called only from state 0 or 1, so other states are left as they are.
                if (si.v == 0 ||
                    si.v == 1) {
                    si.d(1)
                }
            } else if (si.v != 0) {
                si.d(0)
            }
        }
    }
}
