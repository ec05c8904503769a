package app.veldeVo.coroutines

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** The store still knows the stored cart as active, so it is kept. */
@Parcelize
object CartActiveEvent : UiAction()

/** The cart assignment has ended (assigned, already assigned or shown as an error). */
@Parcelize
object ApplicationErrorDismissedEvent : UiAction()
