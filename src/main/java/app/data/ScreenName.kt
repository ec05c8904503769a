package app.data

/**
 * The screen a SetUpActionBar action sets the action bar up for; parcelled by name.
 */
enum class ScreenName {
    NONE,
    HOME,
    CATEGORIES,
    CATEGORY,
    SEARCH,
    CART,
    CHECKOUT,
    PRODUCT_DETAILS,
    ADD_NEW_ADDRESS,
    BRANCHES,
    MENU,
    QR_SCANNER,
}
