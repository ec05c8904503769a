package productsactions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment

/**
 * Loads the next page of a menu category's products once the list is scrolled to its end, while no
 * page is loading and the last page (no next link) has not been reached.
 */
class LoadMoreScrollListener(
    private val fragment: ProductsListRestaurantFragment,
    private val layoutManager: StaggeredGridLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val model = fragment.createViewModel()
        if (model.isLoading || model.pagination.next == null) return
        if ((layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: -1) >= layoutManager.itemCount - 1) {
            model.isLoading = true
            model.pagination.currentPage += 1
            model.loadProducts(fragment.requireArguments().getParcelable("store_category")!!, model.pagination)
        }
    }
}
