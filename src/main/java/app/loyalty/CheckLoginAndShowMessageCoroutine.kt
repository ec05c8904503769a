/*
 * Does the same as the alternate check, but a logged-in user goes to the checkout variant of the
 * points info screen.
 */
package app.loyalty

import app.loading.NavigationEvent
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import kotlinx.coroutines.flow.first

internal suspend fun LoyaltyProgramFragment.checkLoginAndShowMessage() {
    if (userDataStore.isLoggedIn().first()) {
        navigateWithDefaults(R.id.infoLoyaltyPointsCheckout)
    } else {
        dispatchActionToActivity(NavigationEvent.LOGIN)
    }
}
