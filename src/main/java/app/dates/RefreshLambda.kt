package app.dates

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.models.BaseModel

/**
 * Pull-to-refresh of the brand's products: paging starts over and the first page is loaded again.
 * The number tells which screen's refresh this is; 7 is the brand details screen.
 */
class RefreshLambda(val fragment: BrandDetailsFragment, val reflection: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = fragment.createViewModel()
        viewModel.pagination = BaseModel.Pagination()
        viewModel.fetchBrandProducts(fragment.brandId)
    }
}
