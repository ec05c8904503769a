package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page once a downward scroll shows the last item, while no page is loading and
 * the last page has not been reached.
 */
abstract class PaginationScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0 || isLoading() || isLastPage()) return
        val lastVisible = when (layoutManager) {
            is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> -1
        }
        if (lastVisible >= layoutManager.itemCount - 1) {
            loadMoreItems()
        }
    }
}
