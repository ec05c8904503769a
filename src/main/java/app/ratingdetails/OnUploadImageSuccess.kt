/*
 * Parcelable navigation action carrying a list of image strings, compared by contents.
 */
package app.ratingdetails

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnUploadImageSuccess(val imageList: ArrayList<String>) : BaseNavigationAction()
