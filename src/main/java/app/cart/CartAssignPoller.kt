package app.cart

import app.datastore.CartRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull

class CartAssignPoller(
    private val cartFlow: CartRepository,
    private val onAssigned: () -> Unit
) {

    // Checks the cart once per second until it is assigned
    suspend fun poll() {
        // Runs until assigned or the coroutine is cancelled.
        while (true) {
            // firstOrNull takes only the current first value, so each pass is a fresh check; an
            // empty flow keeps polling.
            if (cartFlow.cartFlow().firstOrNull()?.isAssign == true) {
                onAssigned()
                return
            }
            delay(1000)
        }
    }
}
