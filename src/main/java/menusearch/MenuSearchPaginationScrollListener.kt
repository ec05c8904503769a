package menusearch

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.EmptyListBinding
import com.elmerio.features.menuTheme.search.MenuSearchFragment

/**
 * The menu search's paging: scrolling to the last result asks for the next page of the query in
 * the search field, while no page is loading and the store named a next page.
 */
class PaginationScrollListener(
    private val fragment: MenuSearchFragment,
    layoutManager: LinearLayoutManager,
    private val binding: EmptyListBinding,
) : pagination.PaginationScrollListener(layoutManager) {

    override fun isLastPage(): Boolean = fragment.createViewModel().pagination.next == null

    // a page is loading while the request's loader shows (the screen mirrors it in its refresh spinner)
    override fun isLoading(): Boolean = fragment.createViewModel().isLoading || binding.refreshLayout.isRefreshing

    override fun loadMoreItems() {
        val viewModel = fragment.createViewModel()
        val query = binding.searchEdit.text?.toString().orEmpty()
        if (query.isEmpty()) return
        viewModel.pagination.currentPage += 1
        viewModel.search(query)
    }
}
