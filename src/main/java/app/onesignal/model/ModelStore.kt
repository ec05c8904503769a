/*
 * Notification model store whose factory builds each new model with the no-argument
 * NotificationModel constructor.
 */
package app.onesignal.model

import com.onesignal.common.modeling.SimpleModelStore

open class ModelStore : SimpleModelStore<NotificationModel>(ModelFactory) {
    object ModelFactory : () -> NotificationModel {
        override fun invoke(): NotificationModel = NotificationModel()
    }
}
