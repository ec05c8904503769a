package loyalty

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** The cart changed from the loyalty sheet (points exchanged for a prize). */
@Parcelize
object CartUpdateEvent : UiAction()
