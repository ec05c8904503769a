package search.coroutines

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.features.store.search.SearchFragment

/**
 * The search results grid asks [fragment] for the next page once it is scrolled down to its last
 * cell (of any span) while no page is loading and the last answer names a next page.
 */
class ScrollListener(
    private val layoutManager: StaggeredGridLayoutManager,
    private val fragment: SearchFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0 || fragment.createViewModel().isLoadingMore || fragment.createViewModel().pagination.next == null) return
        val lastVisible = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
        if (lastVisible >= layoutManager.itemCount - 1) fragment.loadNextPage()
    }
}
