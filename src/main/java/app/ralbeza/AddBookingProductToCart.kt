package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host screen to add a booking product to the cart.
 */
@Parcelize
data class AddBookingProductToCart(val productId: Long) : BaseNavigationAction()
