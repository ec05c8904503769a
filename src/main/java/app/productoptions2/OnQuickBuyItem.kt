/*
 * Navigation action carrying the URL returned for a quick-buy response.
 */
package app.productoptions2

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnQuickBuyItem(val url: String) : BaseNavigationAction()
