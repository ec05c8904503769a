package actions

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** Asks the screen's host to show its cart bar. */
@Parcelize
object ShowCartEvent : UiAction()
