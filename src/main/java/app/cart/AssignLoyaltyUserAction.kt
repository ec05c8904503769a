/*
 * Ties a loyalty points record to whichever user is currently signed in and stamps it with the
 * current time, then saves it through the view model's user data store.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LoyaltyPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class AssignLoyaltyUserAction(
    private val points: LoyaltyPoints,
    private val viewModel: CartViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val currentUser = viewModel.userDataStore.getUserFlow().first()
        // With no user signed in, userId is set to null instead of failing.
        points.userId = currentUser?.id
        points.updatedDate = System.currentTimeMillis()
        viewModel.userDataStore.saveLoyaltyPoints(points)
    }
}
