package app.remote

import app.reflect.TypeTokenBase
import com.elmerio.models.Notification
import com.elmerio.models.ResponseModel

/**
 * Type token for parsing a response model wrapping a Notification.
 */
class NotificationResponseType : TypeTokenBase<ResponseModel<Notification>>()
