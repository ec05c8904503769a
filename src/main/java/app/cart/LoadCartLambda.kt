/*
 * Loads the whole cart. A repository-backed collector-emitter is wrapped by a fetch collector, and
 * the resulting flow goes to the view model's handle.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import app.remote.FlowCollectorAndEmitter
import app.remote.FlowFetchCollector
import kotlinx.coroutines.flow.flow

class LoadCartLambda (private val cartViewModel: CartViewModel) {

    operator fun invoke (){
         val jsonCollectAndEmitter = FlowCollectorAndEmitter(cartViewModel.cartRepository, null)
         val fetchCollector = FlowFetchCollector(jsonCollectAndEmitter, null)
         // Only a success callback is given, and a non-null action built from the response is
         // posted.
         cartViewModel.handle(flow(fetchCollector),
            { newItem ->
                cartViewModel.onActivityDataReceived(CartResponseCallback(newItem))?.let {
                    cartViewModel.postAction(it) }
            })
    }
}
