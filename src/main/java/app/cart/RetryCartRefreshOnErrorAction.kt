/*
 * Reacts to an application error by scheduling a reload of the current cart, without inspecting
 * the error.
 */
package app.cart

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.CartLatestType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RetryCartRefreshOnErrorAction(private val viewModel: CartViewModel) {
    suspend operator fun invoke(applicationError: ApplicationError) {
        // Reload the current cart after a short pause
        viewModel.viewModelScope.launch {
            // The wait is 6000 ms, and launching it lets invoke return at once while tying the
            // pending reload to the view model's lifetime.
            delay(6000L)
            viewModel.loadLatestCart(CartLatestType.CURRENT_CART)
        }
    }
}
