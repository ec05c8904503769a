package app.cart

import app.data.ShowErrorMessageEvent
import app.ralbeza.NavigateToCheckout
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.views.CartTotalView
import kotlinx.coroutines.flow.first

/**
 * Blocks checkout until every required order option has a matching selection by id, then applies
 * the same login gate as a normal checkout.
 */
private suspend fun checkRequiredOptions(fragment: CartFragment, cartTotalView: CartTotalView) {
        // Check required options
        if (fragment.orderOptions.isNotEmpty()) {
            for (option in fragment.orderOptions) {
                if (option.required == true) {
                    val find = fragment.selectedOrderOptions.find {
                        it.id == option.id
                    }

                    // Stops at the first missing required option and shows one combined message
                    // built from the localized option label and required-fields text.
                    if (find == null) {
                        fragment.handleAction(
                            ShowErrorMessageEvent(
                                ApplicationError(
                                    "${fragment.language.pages.orders["order_options"]}: ${fragment.language.common.messages["required_fields"]}",
                                ),
                            ),
                        )
                        return
                    }
                }
            }
        }

        val isUserLoggedIn = cartTotalView.userDataStore.isUserLoggedIn().first()
        if (!isUserLoggedIn) {
            // Checkout is kept pending so it can continue once login succeeds.
            fragment.pendingAction = PendingAction.CHECKOUT
            fragment.openLogin()
            return
        }
        fragment.viewModel.refreshCart()
        fragment.navigate(NavigateToCheckout())
    }
