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
import app.productdetails.SheetActionLambda
import kotlinx.coroutines.launch

// Cart screen actions, selected by actionId.
class CartFragmentAction(
    private val fragment: CartFragment,
    private val actionId: Int
) : () -> Unit {
    /**
     * Unknown ids fall through to the else branch rather than doing nothing.
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                // Runs on the fragment lifecycle, so the sync is cancelled when the fragment is
                // destroyed.
                fragment.lifecycleScope.launch(block = CartSyncCoroutine(fragment))
            }
            1 -> {
                fragment.navigate(R.id.action_cart_fragment_to_login_fragment, Bundle(), R.id.loginFragment)
            }
            2 -> {
                val model = fragment.createViewModel()
                model.launch(block = LoadCartLambda(model))
            }
            3 -> {
                fragment.lifecycleScope.launch(block = AnalyticsCore(fragment))
            }
            4 -> {
                fragment.createViewModel().loadCart()
            }
            5 -> {
                fragment.createViewModel().loadCart()
            }
            6 -> {
                val sheet = OrderOptionsSheetFragment().apply {
                    arguments = bundleOf(
                        Pair("order_options", fragment.orderOptionsList),
                        Pair("selected_order_options", fragment.selectedOrderOptions)
                    )
                    // The confirm handler gets the sheet itself so it can act on the sheet once
                    // confirmed.
                    onConfirm = SheetActionLambda(2, fragment, this)
                }
                // Shown on the parent manager, unlike the special price sheet, which uses the
                // child manager.
                sheet.show(fragment.parentFragmentManager, "OrderOptionsSheetFragment")
            }
            7 -> {
                // The cart reloads before the type-specific step for every cart type.
                fragment.createViewModel().loadCart()
                when (fragment.type) {
                    CartFragment.CartType.ASSIGN_CART -> {
                        fragment.lifecycleScope.launch(
                            block = AssignCartCoroutine(fragment.cartDataStore, CartFragmentAction(fragment, 9))
                        )
                    }
                    CartFragment.CartType.REQUEST_PRICE -> {
                        SpecialPriceSheetFragment().also { sheet ->
                            sheet.onConfirm = SheetActionLambda(3, fragment, sheet)
                            sheet.show(fragment.childFragmentManager, "SpecialPriceSheetFragment")
                        }
                    }
                    CartFragment.CartType.CART_ONLY -> {
                        val model = fragment.createViewModel()
                        model.launch(block = LoadCartAction(model))
                    }
                }
            }
            8 -> {
                val model = fragment.createViewModel()
                model.launch {
                    model.handleRequest(
                        model.cartRepository.fetchCartData(),
                        CartResponseCallback(model, 12),
                        { msg ->
                            model.postAction(ChildProvider)
                            model.postEvent(ShowErrorMessageEvent(msg))
                        }
                    )
                }
            }
            9 -> {
                val model = fragment.createViewModel()
                model.launch(block = RefreshCartAction(model))
            }
            10 -> {
                // Goes home without routing through login.
                fragment.dispatchActionToParent(NavigateToHomePageFragment(true), isToLogin = false)
            }
            else -> {
                val model = fragment.createViewModel()
                // A missing loyalty program, prize or id falls back to 0.
                val id = fragment.cart?.loyaltyProgram?.prize?.id ?: 0L
                model.launch(block = FetchCartItemLambda(model, id))
            }
        }
    }
}
