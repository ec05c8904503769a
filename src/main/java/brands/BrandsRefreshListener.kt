package brands

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding2.EmptyStateListBinding3
import com.elmerio.features.store.brands.BrandsFragment

/** Pull to refresh on the brands screen: page 1 again for the text in the search box. */
class BrandsRefreshListener(
    private val binding: EmptyStateListBinding3,
    private val fragment: BrandsFragment
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.createViewModel().pagination.currentPage = 1
        fragment.createViewModel().searchBrands(binding.searchInput.text?.toString() ?: "")
    }
}
