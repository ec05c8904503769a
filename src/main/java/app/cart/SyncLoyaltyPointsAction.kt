package app.cart

import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SyncLoyaltyPointsAction( private val viewModel: CartViewModel,
                               private val showLoader : Boolean) {
   suspend operator fun invoke(scope: CoroutineScope){
       val currentTimestamp = System.currentTimeMillis()
       // Without a signed-in user, 0 stands in as the user id.
       val currentUserId =
           viewModel.userDataStore.getUserFlow().first()?.id ?: 0L

       // The stored timestamp and user are updated before the network request, even if that
       // request then fails.
       viewModel.userDataStore
           .updateLoyaltyPoints(currentTimestamp, currentUserId)
       viewModel.request(
           viewModel.storeRepository.loadLoyaltyProgram(showLoader),
           { data ->
               viewModel.loadLoyaltyAndBulk(data.data?.data)
           }
       )
   }
}
