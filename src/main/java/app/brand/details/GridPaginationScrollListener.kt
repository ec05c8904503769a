package app.brand.details

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.store.brandDetails.BrandDetailsFragment

/**
 * Loads the brand's next page once the list is scrolled to its end, while no page is loading and
 * the last page (no next link) has not been reached.
 */
open class LinearPaginationScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: BrandDetailsFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        val viewModel = fragment.createViewModel()
        if (viewModel.isLoadingMore || viewModel.pagination.next == null) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            viewModel.isLoadingMore = true
            viewModel.pagination.currentPage += 1
            viewModel.fetchBrandProducts(fragment.brandId)
        }
    }
}

/** [LinearPaginationScrollListener] for the grid of product cards. */
class GridPaginationScrollListener(layoutManager: GridLayoutManager, fragment: BrandDetailsFragment) :
    LinearPaginationScrollListener(layoutManager, fragment)
