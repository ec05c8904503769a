/*
 * When the first login value from the data store is true, hides the list, shows and starts the
 * shimmer placeholder, then loads notifications through a new view model; otherwise it does
 * nothing.
 */
package notifications

import android.view.View
import com.elmerio.features.store.notifications.NotificationsFragment
import app.databinding2.EmptyStateListBinding2
import kotlinx.coroutines.flow.first

class ShimmerStateCollector(private val fragment: NotificationsFragment) {

    suspend fun collect() {
        val isLoggedIn = fragment.userDataStore.loginTokenFlow.first() as Boolean
        if (isLoggedIn) {
            (fragment.binding as EmptyStateListBinding2?)?.recyclerView?.visibility = View.GONE
            val shimmer =
                (fragment.binding as EmptyStateListBinding2?)?.shimmerLayout
            // If the binding or shimmer is null, this block is skipped and loading still starts.
            shimmer?.run {
                visibility = View.VISIBLE
                startShimmer()
            }
            fragment.createViewModel().loadNotifications()
        }
    }
}
