/*
 * Captures ResponseModel<Notification> as a full generic type so Gson can deserialize it.
 */
package app.remote

import com.google.gson.reflect.TypeToken
import com.elmerio.models.Notification
import com.elmerio.models.ResponseModel

class NotificationResponseTypeCopy : TypeToken<ResponseModel<Notification>>()
