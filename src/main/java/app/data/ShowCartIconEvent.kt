package app.data

import kotlinx.parcelize.Parcelize

/** Asks the tab host to show or hide the cart icon of its toolbar. */
@Parcelize
data class ShowCartIconEvent(val showCartIcon: Boolean) : UiAction()
