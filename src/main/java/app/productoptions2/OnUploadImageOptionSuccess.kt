/*
 * Navigation action carrying the file path of an uploaded image option.
 */
package app.productoptions2

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnUploadImageOptionSuccess(val url: String) : BaseNavigationAction()
