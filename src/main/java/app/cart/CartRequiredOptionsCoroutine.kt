/*
 * Guards checkout from the total bar. Every required option in the fragment's offers list needs a
 * selected item with the same id, or an error message is shown and nothing more happens. After
 * that, a logged-out user gets the login sheet with the checkout sheet type set. A logged-in user
 * has the cart refreshed and then checked out.
 */
package app.cart

import app.data.ShowErrorMessageEvent
import cartactions.SheetType
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.views.CartTotalView
import kotlinx.coroutines.flow.first

private suspend fun checkRequiredOptions(fragment: CartFragment, cartTotalView: CartTotalView) {
        // Check required options
        if (fragment.offersList.isNotEmpty()) {
            // Both lists are cast to ArrayList, so any other list type throws ClassCastException
            // here.
            for (option in fragment.offersList as ArrayList<ProductOption>) {
                // Comparing to true means a null required flag counts as optional.
                if (option.required == true) {
                    val find = (fragment.itemsList as ArrayList<SelectedOption>).find {
                        it.id == option.id
                    }

                    if (find == null) {
                        // The text joins the localized order options label and the required fields
                        // message with a colon. The first missing option ends the whole check.
                        fragment.showViewModelMessage(
                            ShowErrorMessageEvent(
                                ApplicationError(
                                    "${fragment.languageWords.pages.orders["order_options"]}: ${fragment.languageWords.common.messages["required_fields"]}",
                                ),
                            ),
                        )
                        return
                    }
                }
            }
        }

        val isUserLoggedIn = cartTotalView.userDataStore.isLoggedIn().first()
        if (!isUserLoggedIn) {
            // The sheet type is set before the sheet is shown.
            fragment.sheetType = SheetType.CHECKOUT
            fragment.showHostLoginSheet()
            return
        }
        fragment.viewModel.refreshCart()
        fragment.viewModel.checkout()
    }

/** Completing the order from the total bar, run in the cart screen's scope. */
class CartRequiredOptionsCoroutine(
    private val fragment: CartFragment,
    private val cartTotalView: CartTotalView,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = checkRequiredOptions(fragment, cartTotalView)
}
