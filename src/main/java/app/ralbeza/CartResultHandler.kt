package app.ralbeza

import androidx.lifecycle.viewModelScope
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.CartStatus
import com.elmerio.models.GenerateCart
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.launch

/** CartRefreshAction's and delayedCartReload's name for it. */
typealias CartResponseHandler = CartResultHandler

/**
 * A cart got for the tab host, by [kind]: 1 the signed-in customer's current cart, 0 a new guest
 * cart. It is stored with whose it is, the cart badge follows it, and [retry] reloads the store.
 * A guest's own cart (CartRefreshAction reads it with getCart) only sets the badge's count.
 */
class CartResultHandler(
    private val viewModel: RalbeZaViewModel,
    private val retry: Boolean,
    private val kind: Int
) : (ResponseModel<*>?) -> Unit {
    override fun invoke(response: ResponseModel<*>?) {
        (response?.data as? CartModel)?.let { guestCart ->
            viewModel.viewModelScope.launch { viewModel.cartDataStore.updateCartCount(guestCart.items?.size ?: 0, false) }
            return
        }
        val cart = response?.data as? GenerateCart ?: return
        viewModel.viewModelScope.launch {
            viewModel.cartDataStore.saveCart(GenerateCart(cart.cartId, cart.count, kind == 1))
            viewModel.sendAction(ViewEventSignal)
            if (retry) viewModel.loadStore()
        }
    }
}

/**
 * The stored cart's state when the tab host restores it: a cart whose next step is the checkout
 * opens it when [refresh] asked for it or a [message] (a checkout link) came with it; a closed cart
 * is dropped and the user reloaded; a paid one ("thank_you") reloads the user; an open one updates
 * the cart badge and, once the customer has signed in, is assigned to the customer (loadStore).
 */
class CartStatusHandler(
    private val message: String?,
    private val refresh: Boolean,
    private val viewModel: RalbeZaViewModel
) : (ResponseModel<CartStatus>?) -> Unit {
    override fun invoke(response: ResponseModel<CartStatus>?) {
        val model = response?.data ?: return
        if ((model.nextStep?.toPage == "checkout" && refresh) || !message.isNullOrEmpty()) {
            viewModel.sendAction(NavigateToCheckout(model.nextStep?.url.orEmpty(), message.isNullOrEmpty()))
        } else if (model.active != true) {
            viewModel.viewModelScope.launch { RalbeZaRefreshTask(viewModel).run() }
        } else if (model.nextStep?.toPage == "thank_you") {
            viewModel.loadUser()
        } else {
            viewModel.sendAction(ViewEventSignal)
            viewModel.loadStore()
        }
    }
}
