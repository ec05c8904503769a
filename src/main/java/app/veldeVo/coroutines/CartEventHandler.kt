/*
 * Sends one callback value to one of four view model actions, picked by the type code fixed at
 * construction. Each branch casts the value to the type it expects, so a value of another type
 * throws.
 */
package app.veldeVo.coroutines

import androidx.lifecycle.viewModelScope
import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import com.elmerio.models.CartStatus
import com.elmerio.models.LanguageWords
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.launch

class CartEventHandler(
    private val model: MainRestaurantViewModel,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val cartId = value as Long
                model.viewModelScope.launch { model.updateCartId(cartId) }
            }
            1 -> {
                // Code 1 takes a cart status response, as from the status request in
                // loadRestaurantCart. A null data payload does nothing.
                val data = (value as ResponseModel<*>).data as CartStatus?
                if (data != null) {
                    // An inactive cart is dropped and initialized again
                    if (data.active != true) model.viewModelScope.launch { model.refreshStatus() }
                    else model.sendEvent(CartActiveEvent)
                }
            }
            2 -> {
                val cartId = value as Long
                model.viewModelScope.launch { model.loadCart(cartId) }
            }
            else -> {
                // Any code other than 0, 1 or 2 comes here, negative codes included.
                val words = value as LanguageWords
                model.viewModelScope.launch { model.updateLanguageWords(words) }
            }
        }
    }
}
