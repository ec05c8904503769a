/*
 * Applies a fetched page of products to the wish list. It syncs the liked ids from that page, then
 * replaces the adapter items on page 1 or appends them on later pages. It then redraws, refreshes
 * the fragment and posts an empty "refresh_products" fragment result.
 */
package app.elmerio.lambdas

import app.data.UiAction
import android.os.Bundle
import com.elmerio.features.store.wishList.WishListFragment
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadWishListProducts(
    fragment: WishListFragment,
    data: UiAction,
) {
    // Any other UiAction type makes this cast throw ClassCastException.
    val products = data as GetWishProductsList
    fragment.likedProductsDataStore.syncIds(
        ids = products.products.map {
            it.id
        }.toCollection(ArrayList()),
    )

    fragment.wishListAdapter.run {
        (items).run {
            // Page 1 is a fresh load, so earlier items are dropped; any other page number appends
            // to them.
            if (fragment.viewModel.pagination.currentPage == 1) {
                clear()
            }
            addAll(products.products)
        }

        notifyDataSetChanged()

        fragment.refreshItems()

        fragment.requireActivity().supportFragmentManager.apply {
            setFragmentResult(
                "refresh_products",
                Bundle(),
            )
        }
    }
}
