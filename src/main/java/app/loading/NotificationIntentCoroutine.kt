/*
 * Opens a NotificationAlert passed in the launching intent under "notification" after a
 * half-second pause. Without that extra nothing happens.
 */
package app.loading

import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.NotificationAlert
import kotlinx.coroutines.delay

suspend fun MainActivity.handleNotificationIntent() {
    delay(500L)

    (intent.getParcelableExtra<NotificationAlert>("notification"))?.let {
        MainActivity.openNotification(this, it)
    }
}
