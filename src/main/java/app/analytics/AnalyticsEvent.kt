package app.analytics

/**
 * The app's analytics events, each with the name it is sent under. WebEngage, MoEngage and Adjust
 * each have their own entries for the same action (e.g. AddedToCart, AddToBasket, AddToCart).
 */
enum class AnalyticsEvent(val eventName: String) {
    // WebEngage
    CategoryViewed("Category Viewed"),
    AddedToCart("Added To Cart"),
    AddedToWishlist("Added To Wishlist"),
    RemovedFromWishlist("Removed From Wishlist"),
    RemovedFromCart("Removed From Cart"),
    CartUpdated("Cart Updated"),
    HomeComponentClicked("Home Component Clicked"),
    ProductSearched("Product Searched"),
    UserLoggedIn("User Logged In"),
    CheckoutStarted("Checkout Started"),
    CheckoutCompleted("Checkout Completed"),
    AdClicked("Ad Clicked"),

    // MoEngage
    ViewListing("view_listing"),
    AddToBasket("add_to_basket"),
    AddToWishlist("add_to_wishlist"),
    RemoveFromWishlist("remove_from_wishlist"),
    RemovedFromBasket("removed_from_basket"),
    CartUpdate("cart_update"),
    HomeComponentClick("home_component_click"),
    ProductSearch("product_search"),
    UserLogIn("user_login"),
    AdClick("ad_click"),
    Purchase("purchase"),

    // Adjust: the token for each is looked up in AdjustEventTracker.eventNames
    AddToCart("add_to_cart"),
    AddToWishList("add_to_wish_list"),
    Search("search"),
    StartCheckout("start_checkout"),
    PurchaseComplete("purchase_complete"),
}
