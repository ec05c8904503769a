/*
 * Reads the first emitted login state and, only when the user is logged in and a reload was
 * requested, asks the view model to load with a null page.
 */
package app.elmerio.lambdas

import com.elmerio.features.store.wishList.WishListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal suspend fun CoroutineScope.clearWishListIfAuthenticated(
    fragment: WishListFragment,
    reload: Boolean,
) {
    val isUserAuthenticated = fragment.userDataStore.isLoggedIn().first()

    if (isUserAuthenticated && reload) {
        fragment.viewModel.loadPage(null)
    }
}
