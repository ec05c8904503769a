/*
 * Enumerates the seven screens that the app architecture can refer to.
 */
package com.elmerio.model.appArchitecture.enums

enum class ScreenType {
    Home,
    Settings,
    Cart,
    Category,
    Notification,
    Wishlist,
    Orders
}
