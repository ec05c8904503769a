package notifications

import com.elmerio.models.Notification

/** Told when a row of the notifications list is tapped. */
fun interface NotificationClickListener {
    fun onNotificationClick(notification: Notification)
}
