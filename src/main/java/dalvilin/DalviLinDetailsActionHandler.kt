package dalvilin

import app.ralbeza.AddBookingProductToCart
import app.ralbeza.OnAddOrDeleteFavorites
import app.ralbeza.OpenNotifyMeSheet
import app.ralbeza.PostQuickAddToCart
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.models.BaseProduct

/**
 * Product action handling inside `DalviLinDetailsFragment`, selected by [kind]:
 *  * 0 — a `Boolean` [item]: adds the product to or removes it from the favourites.
 *  * 1 — a [BaseProduct.AvailabilityNotify] [item]: opens the notify-me sheet.
 *  * other — a `String` [item]: `"booking"` adds a booking product to the cart, anything else
 *    quick-adds the product to the cart.
 */
class DalviLinDetailsActionHandler(
    private val kind: Int,
    private val fragment: DalviLinDetailsFragment
) : (Long, Any?) -> Unit {

    /**
     * Every action is dispatched to the parent with false as the second argument.
     */
    override fun invoke(productId: Long, item: Any?): Unit {
        when (kind) {
            // True adds to favourites, false removes; a non-Boolean item throws.
            0 -> fragment.dispatchActionToParent(
                OnAddOrDeleteFavorites(
                    productId = productId,
                    addToFavorite = item as Boolean
                ),
                false
            )

            // The notify sheet asks for the product by id; its image and name are not at hand here.
            1 -> fragment.dispatchActionToParent(
                OpenNotifyMeSheet(
                    productId = productId,
                    productImage = null, productName = null
                ),
                false
            )

            else -> if ((item as String?) == "booking") {
                fragment.dispatchActionToParent(AddBookingProductToCart(productId), false)
            } else {
                // Quick add always claims the product has no options.
                fragment.dispatchActionToParent(
                    PostQuickAddToCart(
                        productId = productId,
                        isQuickBuy = false
                    ),
                    false
                )
            }
        }
    }
}
