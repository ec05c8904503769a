package cartactions

import app.blogs.BaseNavigationAction
import com.elmerio.models.CartModel
import com.elmerio.models.RequestPriceQuote
import kotlinx.parcelize.Parcelize

/** A coupon was applied to the cart: the cart as the store answered with it. */
@Parcelize
data class CouponApplied(val couponCode: String, val cartModel: CartModel) : BaseNavigationAction()

/** The store answered a special-price request with this quote. */
@Parcelize
data class PriceQuoteReceived(val requestPriceQuote: RequestPriceQuote) : BaseNavigationAction()

/** What the cart goes on with once a guest has signed in in the login sheet. */
enum class SheetType {
    /** Checkout: the cart is assigned to the customer, then checked out. */
    CHECKOUT,

    /** A special price is asked for the cart. */
    REQUEST_PRICE,

    /** The cart is only loaded again. */
    CART_ONLY,
}
