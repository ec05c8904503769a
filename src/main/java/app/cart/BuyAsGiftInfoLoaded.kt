package app.cart

/** The gift info for buying the cart as a gift; the same action as GetBuyASGiftInfoSuccess. */
typealias BuyAsGiftInfoLoaded = GetBuyASGiftInfoSuccess
