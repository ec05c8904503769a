package app.cart

/** The loaded cart (and whether the load counts as an update); the same action as GetCartItemsSuccess. */
typealias CartItemsLoaded = GetCartItemsSuccess
