/*
 * Two function objects that act only through the brands fragment they hold. One opens brand
 * details for a tapped brand. The other rebuilds the brand list for a numeric state, replacing the
 * fragment's layout manager, adapter and pagination listener.
 */
package brands

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.models.Brand
import androidx.core.os.bundleOf
import com.elmerio.R

class BrandClickCallback(
    private val fragment: BrandsFragment
) : (Brand?) -> Unit {
    override fun invoke(brand: Brand?) {
        // A null brand causes no navigation, and a brand with no name gets an empty title.
        if (brand != null) {
            val bundle = bundleOf(
                "brand" to brand,
                "arg_title" to (brand.name ?: "")
            )
            fragment.navigate(R.id.brandDetailsFragment, bundle)
        }
    }
}

class BrandsUiCallback(
    private val fragment: BrandsFragment
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        when (state) {
            // State 0 hands the list setup back to the fragment.
            0 -> {
                fragment.setupRecyclerView()
            }

            1 -> {
                fragment.binding?.run {
                    list?.apply {
                        fragment.itemDecoration?.let {
                            removeItemDecoration(it)
                        }
                        // The old decoration, child views and layout manager are cleared before
                        // the single-column vertical manager and the secondary adapter are
                        // attached.
                        removeAllViews()
                        layoutManager = null
                        fragment.layoutManager = StaggeredGridLayoutManager(
                            1, StaggeredGridLayoutManager.VERTICAL
                        )
                        layoutManager = fragment.layoutManager
                        adapter = fragment.secondaryAdapter
                        // A new pagination listener replaces the one of the previous layout.
                        fragment.paginationListener?.let { removeOnScrollListener(it) }
                        addOnScrollListener(
                            BrandsPaginationScrollListener(
                                fragment,
                                fragment.layoutManager
                            ).also { fragment.paginationListener = it }
                        )
                    }
                }
            }

            else -> Unit
        }
    }
}
