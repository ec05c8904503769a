/*
 * Applies the entered coupon code. A coupon request is wrapped in an emitter and turned into a
 * flow. That flow is handed to the view model's handle along with a success callback and a failure
 * callback.
 */
package app.cart

import app.data.ShowErrorMessageEvent
import app.remote.CouponRequest
import app.remote.JsonTypedEmitLambda
import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.flow.flow

class ApplyCouponLambda (private val cartViewModel: CartViewModel, private val couponText: String){

    operator fun invoke (){
        val couponRequest = CouponRequest(cartViewModel.cartRepository, couponText, null)
        val jsonEmit = JsonTypedEmitLambda(couponRequest, null)
        cartViewModel.handle(flow(jsonEmit),
            { newItem ->
              cartViewModel.onActivityDataReceived(CartResponseHandler(newItem, couponText))?.let {
                   cartViewModel.postAction(it) }
            },{ failure ->
                cartViewModel.postEvent(ShowErrorMessageEvent(failure))
                // A failure posts two things: an error-message event and an action that keeps the
                // rejected coupon text.
                cartViewModel.postAction(OnAddCouponFailed(failure, couponText))
            })
    }

}
