/*
 * Turns a OneSignal notification click into a NotificationAlert and opens it through
 * MainActivity.openNotification. The id, type and url are read from additionalData. The alert is
 * opened even when that payload is missing or fails to parse.
 */
package app.loading

import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.DeepLinking
import com.elmerio.models.NotificationAlert
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

class NotificationClickListener(
        val activity: MainActivity
) : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val notification = event.notification
        val notificationAlert = NotificationAlert()
        try {
            val additionalData = notification.additionalData
            if (additionalData != null) {
                // A missing id becomes 0L when the alert data is built.
                val idOrNull = if (additionalData.has("id")) {
                    additionalData.getLong("id")
                } else {
                    null
                }
                val typeStr = additionalData.optString("type", "")
                val urlStr = additionalData.optString("url", "")
                // The substring checks run in order, so a type such as "product_category" maps to
                // Category. No match leaves the link type null.
                val deepLinkType = if (typeStr.contains("category")) {
                    DeepLinking.DeepLinkType.Category
                } else if (typeStr.contains("product")) {
                    DeepLinking.DeepLinkType.ProductDetails
                } else if (typeStr.contains("rating")) {
                    DeepLinking.DeepLinkType.RatingDetails
                } else if (typeStr.contains("order")) {
                    DeepLinking.DeepLinkType.Order
                } else {
                    null
                }
                notificationAlert.additionalData = NotificationAlert.AdditionalData(
                    idOrNull ?: 0L,
                    deepLinkType,
                    urlStr
                )
            }
        } catch (e: Exception) {
            // A malformed payload, such as a non-numeric id, lands here. The alert then keeps its
            // default additionalData.
            e.printStackTrace()
        }
        MainActivity.openNotification(activity, notificationAlert)
    }
}
