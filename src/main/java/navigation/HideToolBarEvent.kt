package navigation

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** Asks the hosting screen to hide its toolbar; the cart sends it when it leaves the screen. */
@Parcelize
object HideToolBarEvent : UiAction()
