/*
 * Fetches the latest current cart after a pause, starting itself again whenever the fetch fails.
 */
package app.ralbeza

import androidx.lifecycle.viewModelScope
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.CartLatestType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedCartReload(viewModel: RalbeZaViewModel) {
    delay(6000)
    viewModel.callApi(
        viewModel.cartRepository.getCartLatest(CartLatestType.CURRENT_CART),
        CartResponseHandler(viewModel, false, 1),
        { error ->
            viewModel.viewModelScope.launch {
                // The retry is launched in viewModelScope, so the chain stops when that scope is
                // cancelled.
                delayedCartReload(viewModel)
            }
        })
}
