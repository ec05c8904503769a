/*
 * Removes every adapter item with the given product id and refreshes the shown list.
 */
package app.elmerio.lambdas

import com.elmerio.features.store.wishList.WishListFragment

internal suspend fun removeWishListItem(fragment: WishListFragment, productId: Long) {
    fragment.wishListAdapter.apply {
        val items = this.items
        // Returns early when the list is empty or has no match, so no redraw happens.
        if (items.isNotEmpty().not() || items.none { it.id == productId }) {
            return
        }
        items.removeIf { it.id == productId }
        notifyDataSetChanged()
        // Refreshes the shown list after removal.
        fragment.refreshItems()
    }
}
