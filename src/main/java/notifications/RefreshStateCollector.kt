/*
 * Reads the first login value from the fragment's data store, then either starts a notifications
 * load with the refresh spinner shown or hides the spinner.
 */
package notifications

import com.elmerio.features.store.notifications.NotificationsFragment
import app.databinding2.EmptyStateListBinding
import kotlinx.coroutines.flow.first

class RefreshStateCollector(
    private val fragment: NotificationsFragment,
    private val binding: EmptyStateListBinding
) {

    suspend fun collect() {
        // first() suspends until one value arrives, and a value that is not a Boolean makes the
        // cast throw.
        val loggedIn =  fragment.userDataStore.loginTokenFlow.first() as Boolean;
        if (loggedIn) {
            fragment.createViewModel().loadNotifications()
            binding.refreshLayout.isRefreshing = true
        } else {
            binding.refreshLayout.isRefreshing = false
        }
    }
}
