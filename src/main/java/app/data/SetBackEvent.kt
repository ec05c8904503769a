package app.data

import kotlinx.parcelize.Parcelize

/** Asks the hosting screen to show or hide its back button. */
@Parcelize
data class SetBackEvent(val isVisible: Boolean) : UiAction()
