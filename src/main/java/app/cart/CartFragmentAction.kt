/*
 * Runs one of the cart screen's actions, picked by actionId, against the fragment it was built
 * with. Most branches get a view model from createViewModel and use it to reload, change or fetch
 * the cart. Others launch coroutines on the fragment's lifecycle scope, show a bottom sheet or
 * navigate home. Any id outside 0 to 10 falls to the prize exchange branch.
 */
package app.cart

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.elmerio.R
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.subControllers.OrderOptionsSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import app.data.ShowErrorMessageEvent
import app.ralbeza.NavigateToHomePageFragment
import android.view.View
import kotlinx.coroutines.launch
import cartactions.SheetType

// Cart screen actions, selected by actionId.
class CartFragmentAction(
    private val fragment: CartFragment,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                // Launched on lifecycleScope, so the sync is cancelled when the fragment's
                // lifecycle ends.
                fragment.lifecycleScope.launch(block = CartSyncCoroutine(fragment))
            }
            1 -> {
                val model = fragment.createViewModel()
                // The cart returned after removing the prize goes through onCartLoaded. The coupon
                // branch below works the same way.
                model.request(model.removePrize(), { model.onCartLoaded(it) })
            }
            2 -> {
                val model = fragment.createViewModel()
                model.request(model.removeCoupon(), { model.onCartLoaded(it) })
            }
            3 -> {
                fragment.lifecycleScope.launch(block = BuyAsGiftInfoCoroutine(fragment))
            }
            4 -> {
                fragment.createViewModel().loadCartItem()
            }
            5 -> {
                fragment.createViewModel().loadCartItem()
            }
            6 -> {
                val sheet = OrderOptionsSheetFragment().apply {
                    // The sheet reads the offers, the current selection and the currency symbol
                    // from its arguments under these keys.
                    arguments = bundleOf(
                        Pair("order_options", fragment.offersList),
                        Pair("selected_order_options", fragment.itemsList),
                        // The sheet prices the options' values in the customer's currency.
                        Pair("user_currency_symbol", fragment.currency)
                    )
                    // On confirm, the progress bar is hidden, the sheet is dismissed without
                    // waiting for saved state, and the cart is reloaded through the fragment's
                    // existing view model.
                    onConfirm = { fragment.binding?.progressBar?.visibility = View.GONE; dismissAllowingStateLoss(); fragment.viewModel.loadCartItem() }
                }
                sheet.show(fragment.parentFragmentManager, "OrderOptionsSheetFragment")
            }
            7 -> {
                fragment.createViewModel().loadCartItem()
                // After the reload, the next step depends on the flow recorded in sheetType.
                when (fragment.sheetType) {
                    // Signed in from complete-order: the cart is made the customer's and the checkout goes on.
                    SheetType.CHECKOUT -> {
                        fragment.lifecycleScope.launch(
                            block = AssignCartCoroutine(fragment.viewModel) { fragment.viewModel.refreshCart(); fragment.viewModel.checkout() }
                        )
                    }
                    SheetType.REQUEST_PRICE -> {
                        // The sheet goes on the child fragment manager, and its confirm hands both
                        // the fragment and the sheet to confirmSpecialPrice.
                        SpecialPriceSheetFragment().also { sheet ->
                            sheet.onConfirm = { confirmSpecialPrice(fragment, sheet) }
                            sheet.show(fragment.childFragmentManager, "SpecialPriceSheetFragment")
                        }
                    }
                    SheetType.CART_ONLY -> {
                        val model = fragment.createViewModel()
                        model.loadCartItem()
                    }
                }
            }
            8 -> {
                val model = fragment.createViewModel()
                model.launch {
                    // Fetches the cart directly. On success, the cart is loaded and then the
                    // special price question is asked. On failure, a failed action with the error
                    // text, if any, is sent before the error event.
                    model.handleRequest(
                        model.cartRepository.getCart(),
                        { model.onCartLoaded(it); model.askAboutSpecialPrice() },
                        { msg ->
                            model.sendAction(CartItemsFailed(msg.errorMessage ?: ""))
                            model.sendAction(ShowErrorMessageEvent(msg))
                        }
                    )
                }
            }
            9 -> {
                val model = fragment.createViewModel()
                model.loadCartTotals()
            }
            10 -> {
                fragment.dispatchAction(NavigateToHomePageFragment(true), false)
            }
            else -> {
                val model = fragment.createViewModel()
                // With no cart, loyalty program or prize, the id falls back to 0, so a cart
                // without a loyalty program calls exchangePrize(0).
                val id = fragment.cartModel?.loyaltyProgram?.prize?.id ?: 0L
                model.request(model.exchangePrize(id), { model.onCartLoaded(it) })
            }
        }
    }
}
