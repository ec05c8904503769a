/*
 * A parcelable navigation action that carries the gift card response sent for kind 0 results.
 */
package wallet2

import com.elmerio.models.GiftCardResponse
import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

@Parcelize
data class OnActivateGiftCardSuccess(val giftCard: GiftCardResponse) : BaseNavigationAction()
