package app.cart

import app.ralbeza.HostEvent
import app.util.checkLoyaltyPoints
import com.elmerio.features.store.cart.CartFragment

private suspend fun syncLoyaltyPoints(fragment: CartFragment) {
    // The host is notified first, then the cart reloads only when the loyalty points check says
    // so.
    fragment.handleHostEvent(HostEvent, false)

    val shouldReload =
        checkLoyaltyPoints(fragment.userDataStore, fragment.settingsManager.isLoyaltyProgramEnabled(), true)
    if (shouldReload) {
        fragment.viewModel.loadCart(true)
    }
}
