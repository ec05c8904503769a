package uievents

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** The menu is shown: its host shows the bottom bar. */
@Parcelize
object BottomBarEvent : UiAction()
