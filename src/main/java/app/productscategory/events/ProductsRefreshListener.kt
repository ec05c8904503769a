/*
 * Serves the products category fragment both as a fragment result listener and as the
 * swipe-to-refresh handler. A result forwards a parcelled ChildAction to onActionReceived. A
 * refresh shows the spinner and reloads products from a fresh pagination.
 */
package app.productscategory.events

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.ChildAction
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel

class ProductsRefreshListener(
    val fragment: ProductsCategoryFragment
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // The key is read exactly as written, "child_cation", so the sender must use the same
        // spelling.
        val actionData: ChildAction? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("child_cation", ChildAction::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("child_cation")
        }
        // A missing or null action is ignored.
        actionData?.let { fragment.onActionReceived(it) }
    }
    override fun onRefresh() {
        fragment.binding?.refreshLayout?.isRefreshing =
            true
        // A new Pagination object replaces the whole paging state, whereas the filter and sort
        // paths only reset currentPage to 1.
        fragment.viewModel.pagination = BaseModel.Pagination()
        fragment.loadProducts()
    }
}
