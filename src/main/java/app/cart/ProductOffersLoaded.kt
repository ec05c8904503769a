package app.cart

/** The offers loaded for the cart's products; the same action as GetProductOffers. */
typealias ProductOffersLoaded = GetProductOffers
