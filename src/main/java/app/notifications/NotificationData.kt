/*
 * Holds one notification's ids, full data, creation time and optional texts.
 */
package app.notifications

class NotificationData(
    val androidId: Int,
    val id: String,
    val fullData: String, val createdAt: Long, val title: String?,
    val message: String?
)
