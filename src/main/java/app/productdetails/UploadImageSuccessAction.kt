/*
 * Parcelable navigation action that carries an uploaded image's url; its toString labels it
 * OnUploadImageOptionSuccess.
 */
package app.productdetails

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class UploadImageSuccessAction(val url:String):BaseNavigationAction()
{
    override fun toString(): String = "OnUploadImageOptionSuccess(url=$url)"
}
