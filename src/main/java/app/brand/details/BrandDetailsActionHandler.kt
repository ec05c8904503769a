/*
 * A two-argument callback that turns product events into actions sent to the fragment's parent,
 * with the reflection code choosing the action. Code 0 opens notify-me, code 1 toggles favorites
 * using p2 as a Boolean, and any other code adds to cart. The booking cart action is used only
 * when p2 equals "booking".
 */
package app.brand.details

import app.ralbeza.AddBookingProductToCart
import app.ralbeza.OnAddOrDeleteFavorites
import app.ralbeza.OpenNotifyMeSheet
import app.ralbeza.PostQuickAddToCart
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.models.BaseProduct

public class BrandDetailsActionHandler(
    val fragment: BrandDetailsFragment,
    val reflection: Int
) : Function2<Any?, Any?, Unit> {
    public override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a non-null Long product id, or the cast throws.
        val productId: Long = p1 as Long
        when (reflection) {
            0 -> fragment.dispatchActionToParent(OpenNotifyMeSheet(productId, null, null), false)
            1 -> fragment.dispatchActionToParent(OnAddOrDeleteFavorites(productId, p2 as Boolean), false)
            else -> if ((p2 as String?) == "booking") {
               fragment.dispatchActionToParent(AddBookingProductToCart(productId), false)
            } else {
                fragment.dispatchActionToParent(PostQuickAddToCart(productId, false), false)
            }
        }

    }
}
