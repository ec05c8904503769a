/*
 * Records a loyalty sync time for the current user, then loads the loyalty program and passes its
 * data to loadLoyaltyAndBulk. A private helper runs the same sync from a fragment and reloads the
 * cart when checkLoyaltyPoints asks for it.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.ralbeza.HostEvent
import app.util.checkLoyaltyPoints
import com.elmerio.features.store.cart.CartFragment

class SyncLoyaltyPointsAction( private val viewModel: CartViewModel,
                               private val showLoader : Boolean) {
   suspend operator fun invoke(scope: CoroutineScope){
       val currentTimestamp = System.currentTimeMillis()
       // When no user is signed in, the id falls back to 0.
       val currentUserId =
           viewModel.userDataStore.getUserFlow().first()?.id ?: 0L

       viewModel.userDataStore
           .updateLoyaltyPoints(currentTimestamp, currentUserId)
       // The showLoader flag is passed straight through to the repository call.
       viewModel.request(
           viewModel.storeRepository.loadLoyaltyProgram(showLoader),
           { data ->
               viewModel.loadLoyaltyAndBulk(data.data?.data)
           }
       )
   }
}

/**
 * Sends HostEvent to the fragment with false before checking loyalty points.
 */
private suspend fun syncLoyaltyPoints(fragment: CartFragment) {
    fragment.handleHostEvent(HostEvent, false)

    // Passes the store, whether the loyalty program is enabled, and true, and a true result makes
    // it reload the cart with true.
    val shouldReload =
        checkLoyaltyPoints(fragment.userDataStore, fragment.settingsManager.isLoyaltyProgramEnabled(), true)
    if (shouldReload) {
        fragment.viewModel.loadCart(true)
    }
}
