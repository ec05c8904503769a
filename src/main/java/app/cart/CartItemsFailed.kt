package app.cart

/** A failed cart load; the same action as GetCartItemsFailure. */
typealias CartItemsFailed = GetCartItemsFailure
