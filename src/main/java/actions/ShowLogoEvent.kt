package actions

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** Asks the screen's host to show the store's logo in its toolbar instead of a title. */
@Parcelize
object ShowLogoEvent : UiAction()
