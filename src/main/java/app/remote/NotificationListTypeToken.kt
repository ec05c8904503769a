package app.remote

import com.elmerio.models.Notification
import com.elmerio.models.ResponseListModel
import v8.TypeTokenBase

/**
 * Keeps the generic list type for Gson, which a plain class literal would lose.
 */
class NotificationListTypeToken : TypeTokenBase<ResponseListModel<Notification>>()
