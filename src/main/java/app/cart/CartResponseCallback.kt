package app.cart

import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel

/**
 * A cart answer handed back to the cart view model. [kind] names the call it answers (13: a cart
 * item's update, [ApplyCartUpdate]); the answer is the whole cart, kept and shown again.
 */
class CartResponseCallback(private val viewModel: CartViewModel, private val kind: Int) : (ResponseModel<CartModel>?) -> Unit {
    override fun invoke(response: ResponseModel<CartModel>?) = viewModel.onCartLoaded(response)
}
