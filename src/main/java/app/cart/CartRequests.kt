package app.cart

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.store.cart.CartFragment
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.models.CartModel
import com.elmerio.models.GiftModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Takes the coupon off the stored cart; answers with the cart. */
fun CartViewModel.removeCoupon(): Flow<ResponseModel<CartModel>?> = cartRepository.toFlow(null, null) {
    cartRepository.cartApi.updateCartCoupon(cartDataStore.cartItemsFlow().first())
}

/** Exchanges the customer's loyalty points for the prize [prizeId] on the stored cart; answers with the cart. */
fun CartViewModel.exchangePrize(prizeId: Long): Flow<ResponseModel<CartModel>?> = cartRepository.toFlow(null, null) {
    cartRepository.cartApi.exchangeLoyaltyPoints(cartDataStore.cartItemsFlow().first(), JsonObject().apply { addProperty("prize_id", prizeId) })
}

/** Takes the loyalty prize off the stored cart; answers with the cart. */
fun CartViewModel.removePrize(): Flow<ResponseModel<CartModel>?> = cartRepository.toFlow(null, null) {
    cartRepository.cartApi.updateLoyaltyPoints(cartDataStore.cartItemsFlow().first(), JsonObject())
}

/** The stored cart's buy-as-gift details. */
fun CartViewModel.buyAsGiftInfo(): Flow<ResponseModel<GiftModel>?> = cartRepository.toFlow(null, null) {
    cartRepository.cartApi.getBuyAsGift(cartDataStore.cartItemsFlow().first())
}

/**
 * The order was placed: the ordered cart takes no more items, so a new cart is made and kept in its
 * place, then the cart and its totals are loaded again.
 */
class CartSyncCoroutine(private val fragment: CartFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        model.request(model.cartRepository.generateCart(), { response ->
            response?.data?.let { newCart ->
                model.launch {
                    model.cartDataStore.saveCart(newCart)
                    model.loadCartItem()
                    model.loadCartTotals()
                }
            }
        })
    }
}

/** The cart's buy-as-gift row: its gift details are loaded and the screen opens the gifting sheet with them. */
class BuyAsGiftInfoCoroutine(private val fragment: CartFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.viewModel
        model.request(model.buyAsGiftInfo(), { response -> response?.data?.let { model.sendAction(BuyAsGiftInfoLoaded(it)) } })
    }
}

/** The stored cart is made the signed-in customer's (joined with their open carts), then [onAssigned] runs. */
class AssignCartCoroutine(private val model: CartViewModel, private val onAssigned: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cartId = model.cartDataStore.cartItemsFlow().first()
        model.request(model.cartRepository.assignCart(cartId), { onAssigned() })
    }
}

/** The special-price sheet's confirm: the cart is made the customer's, then the special price is asked for. */
fun confirmSpecialPrice(fragment: CartFragment, sheet: SpecialPriceSheetFragment) {
    fragment.binding?.progressBar?.visibility = View.VISIBLE
    // The coroutine runs in the cart screen's lifecycle scope, so dismissing the sheet
    // right after does not cancel it.
    fragment.lifecycleScope.launch(block = AssignCartCoroutine(fragment.viewModel, CartFragmentAction(fragment, 8)))
    sheet.dismissAllowingStateLoss()
}
