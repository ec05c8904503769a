package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host screen to add a product to the cart straight from a list; isQuickBuy goes on to checkout.
 */
@Parcelize
data class PostQuickAddToCart(val productId: Long, val isQuickBuy: Boolean) : BaseNavigationAction()
