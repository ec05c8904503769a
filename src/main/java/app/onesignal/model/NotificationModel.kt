package app.onesignal.model

import com.onesignal.common.modeling.Model

/** One notification's record in [ModelStore]; its properties live in the model's own map. */
class NotificationModel : Model()
