/*
 * Navigation action for a successful gifting order, carrying a URL that is never null.
 */
package app.gifting

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnGiftingOrderSuccess(val url : String) : BaseNavigationAction()
