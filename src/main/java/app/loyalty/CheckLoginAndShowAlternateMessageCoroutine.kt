/*
 * Sends a logged-in user to the loyalty points info screen and anyone else to login. The login
 * state is read once, not observed.
 */
package app.loyalty

import app.loading.NavigationEvent
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import kotlinx.coroutines.flow.first

internal suspend fun LoyaltyProgramFragment.checkLoginAndShowAlternateMessage() {
    if (userDataStore.isLoggedIn().first()) {
        navigateWithDefaults(R.id.infoLoyaltyPoints)
    } else {
        dispatchActionToActivity(NavigationEvent.LOGIN)
    }
}
