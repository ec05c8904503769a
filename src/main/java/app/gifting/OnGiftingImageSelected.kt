/*
 * Navigation action carrying the selected gifting image URL, which may be null.
 */
package app.gifting

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnGiftingImageSelected(val url : String?) : BaseNavigationAction()
