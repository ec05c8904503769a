/*
 * Navigation action carrying the file path returned by a file upload.
 */
package app.productoptions2

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnUploadFileSuccess(val url: String) : BaseNavigationAction()
