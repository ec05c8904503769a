package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host to open the checkout at [url] in the payment sheet; [withGenerateNewCart] tells
 * the sheet to start a new cart once the order is placed.
 */
@Parcelize
data class NavigateToCheckout(val url: String = "", val withGenerateNewCart: Boolean = false) : BaseNavigationAction()
