package favorites

import actions.BaseAction
import com.elmerio.model.OnAddItemToCart
import com.elmerio.model.ResponseModel
import com.elmerio.model.components.Favorite

/** What the wishlist view model reports to its screen. */
sealed class FavoritesAction : BaseAction() {

    /** The wishlist was loaded. */
    class FavoritesLoaded(val data: ArrayList<Favorite>?) : FavoritesAction()

    /** A wishlist item went into the cart; the response carries the new cart count and a message. */
    class AddedToCart(val data: ResponseModel<OnAddItemToCart>?) : FavoritesAction()

    /** The checkout page at this address should be opened. */
    class OpenCheckout(val data: String?) : FavoritesAction()

    /** The item was taken off the wishlist. */
    class ItemRemoved(val data: Favorite) : FavoritesAction()
}
