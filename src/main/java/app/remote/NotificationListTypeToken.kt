/*
 * Carries the generic type ResponseListModel<Notification> so Gson can parse into it at runtime.
 */
package app.remote

import com.elmerio.models.Notification
import com.elmerio.models.ResponseListModel
import com.google.gson.reflect.TypeToken

class NotificationListTypeToken : TypeToken<ResponseListModel<Notification>>()
