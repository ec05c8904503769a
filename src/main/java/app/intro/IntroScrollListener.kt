/*
 * Scroll listener with two modes chosen by type. In mode 0 it shows either the intro fragment's
 * title or its subtitle, depending on whether the last item is fully visible. Otherwise it passes
 * the current scroll offsets to the target's updateScrollPosition through reflection.
 */
package app.intro

import android.view.View
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.intro.IntroFragment

/**
 * target is cast to IntroFragment when type is 0 and to FastScroller otherwise, so the wrong pairing throws
 * ClassCastException.
 */
class IntroScrollListener(target: Any, type: Int) : OnScrollListener() {
    val target = target
    val type = type

    override fun onScrolled(recyclerView: RecyclerView, dx:Int, dy:Int) {
        if (type == 0) {
            val layoutManager: LinearLayoutManager =
                recyclerView.layoutManager as LinearLayoutManager
            val nextVisiblePos: Int = layoutManager.childCount - 1
            val lastVisibleChild = layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition())
            // When no item is fully visible, findLastCompletelyVisibleItemPosition returns -1, no
            // view is found, and the position stays -1.
            val lastNextVisiblePosition: Int =
                if (lastVisibleChild != null) layoutManager.getPosition(lastVisibleChild) else -1
            // With 3 items and position 2 fully shown, 2 + 1 == 3, so the subtitle is hidden and
            // the title shown. The cast also lets the lines below use target as IntroFragment.
            val isFirst: Boolean =
                (lastNextVisiblePosition + 1) == (target as IntroFragment).adapter.items.size
            target.binding?.subtitleView?.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
            target.binding?.titleView?.visibility = if (!isFirst) View.INVISIBLE else View.VISIBLE
        }
        else {
            val offsetX = recyclerView.computeHorizontalScrollOffset()
            val offsetY = recyclerView.computeVerticalScrollOffset()
            // The target is RecyclerView's FastScroller (package-private there): it places its thumbs
            // from the offsets itself.
            target.javaClass.getDeclaredMethod("updateScrollPosition", Int::class.java, Int::class.java)
                .apply { isAccessible = true }.invoke(target, offsetX, offsetY)
        }
    }
}
