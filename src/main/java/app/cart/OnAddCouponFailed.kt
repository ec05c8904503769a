/*
 * Parcelable action posted when a coupon is rejected, keeping both the error and the entered
 * coupon text.
 */
package app.cart

import app.blogs.BaseNavigationAction
import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnAddCouponFailed(val error: ApplicationError, val couponText: String) : BaseNavigationAction()
