/*
 * Parcelable navigation action holding one message string, compared by value.
 */
package app.ratingdetails

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetOrderDetailsRatingFailure(val message: String) : BaseNavigationAction()
