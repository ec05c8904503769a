/*
 * Parcelable navigation action carrying a loaded rating and a flag for refreshing the current
 * step.
 */
package app.ratingdetails

import app.blogs.BaseNavigationAction
import com.elmerio.models.OrderDetailsRating
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetOrderDetailsRatingSuccess(val rating: OrderDetailsRating, val refreshCurrentStep: Boolean) : BaseNavigationAction()
