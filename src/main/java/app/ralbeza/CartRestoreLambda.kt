/*
 * Restores the cart as a suspend function run in a coroutine scope. It reads the stored cart once.
 * A stored cart id leads to a status request for that cart, with its result and its forbidden
 * error sent to separate handlers. With no stored id and no passed id, a signed-in user gets the
 * current cart and a signed-out user a newly generated one.
 */
package app.ralbeza

import androidx.lifecycle.viewModelScope
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.CartLatestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class CartRestoreLambda(
    private val fragment: RalbeZaFragment,
    private val cartId: String?,
    private val refresh: Boolean,
    private val message: String?,
    private val reloadOnEmpty: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cartLatest = fragment.cartDataStore.cartFlow().first()
        val latestCartId = cartLatest?.cartId

        // A passed cartId alone ends here without any request; only the stored id is fetched.
        if (latestCartId != null || cartId != null) {
            if (latestCartId != null) {
                val viewModel = fragment.createViewModel()
                viewModel.launchRequest(
                    viewModel.cartRepository.getCartStatus(latestCartId, refresh),
                    CartStatusHandler(message, refresh, viewModel),
                    ForbiddenErrorHandler(reloadOnEmpty, viewModel)
                )
            }
            return
        }

        // Nothing stored yet: load the current cart for signed-in users, otherwise generate one
        val isLoggedIn = fragment.userDataStore.isLoggedIn().first()
        if (isLoggedIn) {
            val viewModel = fragment.createViewModel()
            viewModel.launchRequest(
                viewModel.cartRepository.getLatestCart(CartLatestType.CURRENT_CART),
                CartResultHandler(viewModel, false, 1),
                { errorCartReloadHandler(viewModel, it) }
            )
        } else {
            val viewModel = fragment.createViewModel()
            viewModel.launchRequest(
                viewModel.cartRepository.generateCart(),
                CartResultHandler(viewModel, false, 0)
            )
        }
    }
}
