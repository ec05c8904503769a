/*
 * Clears the stored cart, then starts a new user or guest cart based on login state.
 */
package app.veldeVo.coroutines

import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import kotlinx.coroutines.flow.first

suspend fun MainRestaurantViewModel.refreshStatus() {
    cartDataStore.clearCart()

    if (userDataStore.isLoggedIn().first()) initUserCart() else initGuestCart()
}
