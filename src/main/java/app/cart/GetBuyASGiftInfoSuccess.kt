/*
 * Parcelable navigation action carrying the gift information from a successful lookup.
 */
package app.cart

import app.blogs.BaseNavigationAction
import com.elmerio.models.GiftModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetBuyASGiftInfoSuccess (val buyAsGiftInfo: GiftModel) : BaseNavigationAction()
