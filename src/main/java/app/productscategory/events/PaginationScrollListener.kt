package app.productscategory.events

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

/**
 * Loads the next page of [fragment]'s products once the list is scrolled near its end, while no
 * page is loading and the last page (no next link) has not been reached.
 */
open class PaginationScrollListener(
    private val lastVisible: () -> Int,
    private val itemCount: () -> Int,
    val fragment: ProductsCategoryFragment
) : RecyclerView.OnScrollListener() {

    constructor(layoutManager: LinearLayoutManager, fragment: ProductsCategoryFragment) :
        this({ layoutManager.findLastVisibleItemPosition() }, { layoutManager.itemCount }, fragment)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        val viewModel = fragment.viewModel
        if (viewModel.isLoadingMore || viewModel.pagination.next == null) return
        if (lastVisible() >= itemCount() - 1) {
            viewModel.pagination.currentPage += 1
            fragment.loadProducts()
        }
    }
}

/** [PaginationScrollListener] for the staggered grid: the furthest visible cell of any span counts. */
class StaggeredPaginationScrollListener(layoutManager: StaggeredGridLayoutManager, fragment: ProductsCategoryFragment) :
    PaginationScrollListener({ layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: -1 },
        { layoutManager.itemCount }, fragment)
