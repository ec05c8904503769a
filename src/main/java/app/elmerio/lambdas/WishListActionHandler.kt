/*
 * Builds a two-argument callback whose behaviour is fixed by the action code. Each branch casts
 * the first argument to a product id and the second to a branch-specific type, so a wrong type
 * throws. It then sends one matching action to the parent, always with false as the second
 * argument.
 */
package app.elmerio.lambdas

import com.elmerio.features.store.wishList.WishListFragment
import com.elmerio.models.BaseProduct
import app.ralbeza.AddBookingProductToCart
import app.ralbeza.OnAddOrDeleteFavorites
import app.ralbeza.OpenNotifyMeSheet
import app.ralbeza.PostQuickAddToCart

// action 0: notify-me sheet, 1: favorite toggle, otherwise: add to cart
internal fun WishListFragment.buildWishListActionHandler(action: Int): (Any?, Any?) -> Unit = { payload, data ->

    when (action) {
        // The second argument must be an availability-notify object or the cast throws, and the
        // sheet is opened without an image or a name.
        0 -> {
            val productId = payload as Long
            val notifyMe = data as BaseProduct.AvailabilityNotify
            dispatchActionToParent(
                OpenNotifyMeSheet(
                    productId = productId,
                    productImage = null, productName = null,
                ),
                false,
            )
        }

        1 -> {
            val productId = payload as Long
            // The Boolean decides whether the product is added to favorites or removed from them.
            val isFavorite = data as Boolean
            dispatchActionToParent(
                OnAddOrDeleteFavorites(
                    productId = productId,
                    addToFavorite = isFavorite,
                ),
                false,
            )
        }

        else -> {
            val productId = payload as Long
            // A null product type, or any value other than "booking", falls to the quick add path.
            val productType = data as String?
            if (productType == "booking") {
                // Example: payload 42L with data "booking" dispatches AddBookingProductToCart(42),
                // while null dispatches PostQuickAddToCart(42, isQuickBuy = false).
                dispatchActionToParent(
                    AddBookingProductToCart(
                        productId = productId,
                    ),
                    false,
                )
            } else {
                dispatchActionToParent(
                    PostQuickAddToCart(
                        productId = productId,
                        isQuickBuy = false,
                    ),
                    false,
                )
            }
        }
    }
}
