package app.cart.viewholders

/** The cart's out-of-stock alert row: the icon-and-text row of the cart list. */
typealias OutOfStockAlertViewHolder = SpacingViewHolder
