/*
 * Parcelable navigation action that carries a single favorite status flag.
 */
package app.productdetails

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReverseBackFavoriteAction(val status:Boolean):BaseNavigationAction()
