/*
 * Handles a pull-to-refresh. For a logged-in user it keeps the spinner on and reloads from page 1.
 * Otherwise it stops the spinner at once.
 */
package app.elmerio.lambdas

import com.elmerio.features.store.wishList.WishListFragment
import app.databinding2.EmptyStateBaseBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal suspend fun CoroutineScope.refreshWishListState(
    fragment: WishListFragment,
    binding: EmptyStateBaseBinding,
) {
    val isUserAuthenticated = fragment.userDataStore.isLoggedIn().first()

    if (isUserAuthenticated) {
        binding.refreshLayout.isRefreshing = true
        fragment.viewModel.loadPage(1)
    } else {
        binding.refreshLayout.isRefreshing = false
    }
}
