/*
 * Reloads the cart based on login state: logged-in users fetch the latest current cart and guests
 * fetch the plain cart, each through CartResponseHandler with a different last argument.
 */
package app.ralbeza

import androidx.lifecycle.viewModelScope
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.CartLatestType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

suspend fun cartRefreshAction(viewModel: RalbeZaViewModel) {
    val isLoggedIn = viewModel.userDataStore.isLoggedIn().first()
    if (isLoggedIn) {
        viewModel.callApi(
            viewModel.cartRepository.getCartLatest(CartLatestType.CURRENT_CART),
            CartResponseHandler(viewModel, false, 1),
            { error ->
                viewModel.viewModelScope.launch {
                    // A failed logged-in fetch shows no error; it starts delayedCartReload, which
                    // tries again after six seconds and starts over on each failure.
                    delayedCartReload(viewModel)
                }
            })

    } else {
        viewModel.callApi(
            viewModel.cartRepository.getCart(),
            CartResponseHandler(viewModel, false, 0)
        )
    }
}

/** The tab host's loadUser launches this: [cartRefreshAction] as a coroutine body. */
fun CartRefreshAction(viewModel: RalbeZaViewModel): suspend CoroutineScope.() -> Unit = { cartRefreshAction(viewModel) }
