/*
 * Runs checkout for the cart. It shows a snackbar and stops when no branch is selected, and sends
 * a logged-out user to login with checkout set as the pending action. Otherwise it refreshes the
 * cart and navigates to checkout.
 */
package app.cart

import app.ralbeza.NavigateToCheckout
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.views.CartTotalView
import kotlinx.coroutines.flow.first

private suspend fun checkoutCart(fragment: CartFragment, cartTotalView: CartTotalView) {
        // Only the first value each flow emits is read, so this waits until one arrives.
        val branch = fragment.branchDataStore.getSelectedBranch().first()
        if (branch == null) {
            fragment.showSnackBar(
                2131361978,
                anchorView = 2131363124,
            )
            return
        }

        val isUserLoggedIn = cartTotalView.userDataStore.isUserLoggedIn().first()
        if (!isUserLoggedIn) {
            fragment.pendingAction = PendingAction.CHECKOUT
            fragment.openLogin()
            return
        }
        fragment.viewModel.refreshCart()
        fragment.navigate(NavigateToCheckout())
    }
