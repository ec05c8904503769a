package com.elmerio.models.appArchitecture.enums

/**
 * The screens a tab of the app layout can open, one constant for each destination; the JSON
 * carries the constant names as they are.
 */
enum class ScreenType {
    Home,
    Settings,
    Cart,
    Category,
    Categories,
    Products,
    Notification,
    Wishlist,
    Orders,
    MyOrders,
    Blogs,
    Additional
}
