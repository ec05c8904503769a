/*
 * Navigation action for a successful gift purchase, carrying an optional redirect.
 */
package app.gifting

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBuyAsGiftSuccess(val redirect : String?) : BaseNavigationAction()
