/*
 * Parcelable navigation action carrying the message of a failed cart load.
 */
package app.cart

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetCartItemsFailure (val message: String) : BaseNavigationAction()
