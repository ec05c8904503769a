/*
 * Fetches one cart item by id by chaining a repository-backed emitter into a collector, whose flow
 * the view model handles.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import app.remote.CartItemFetchCollector
import app.remote.ParsedValueEmitter
import kotlinx.coroutines.flow.flow

class FetchCartItemLambda (private val cartViewModel: CartViewModel, private val id: Long) {

      operator fun invoke (){
          val parsedValueEmitter = ParsedValueEmitter(cartViewModel.cartRepository, id, null)
          val jsonCollectAndEmitter = CartItemFetchCollector(parsedValueEmitter, null)
          // Only a success callback is passed here. Any action built from the response is posted
          // only when it is non-null.
          cartViewModel.handle(flow(jsonCollectAndEmitter),
              { newItem ->
                      cartViewModel.onActivityDataReceived(CartResponseCallback(newItem))?.let {
                          cartViewModel.postAction(it) }
               })
      }

}
