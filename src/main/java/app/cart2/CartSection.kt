package app.cart2

/**
 * The kinds of rows of the cart list, in the order of their view types: the adapter creates each
 * row's holder from its ordinal (0 the item count summary ... 11 the conditional offer).
 */
enum class CartSection {
    ItemCount,
    OutOFStockAlert,
    BankOffers,
    CartItems,
    OrderOptions,
    PaymentMethods,
    LoyaltyPoints,
    GiftOrder,
    Coupon,
    CartSummary,
    Empty,
    ConditionalOffers,
}

/** The cart adapter's name for its row kinds. */
typealias CartSnapshot = CartSection
