package hostmenu

import app.data.ShowErrorMessageEvent
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Brings the signed-in customer's cart (the saved one, else a new one) and saves it. */
class LoadCustomerCartTask(
    private val model: HostMenuViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = model.cartDataStore.cartFlow().first()
        val cart = model.cartRepository.generateCart(saved?.cartId).first()?.data ?: return
        model.cartDataStore.saveCart(cart)
    }
}

/** Shows the error of [event] the way every screen does: through the activity. */
class ProcessErrorTask(
    private val fragment: HostMenuFragment,
    private val event: ProcessErrorEvent,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.dispatchActionToActivity(ShowErrorMessageEvent(event.error))
    }
}

/** After a payment the saved cart is cleared, so the menu starts a new one. */
class ResetHomeTask(
    private val model: HostMenuViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.cartDataStore.clearCart()
    }
}
