/*
 * Mutable menu entry with id, name, icon and loginItem, plus a selection flag that starts false.
 */
package com.elmerio.model

data class RestaurantSliderMenu(
    var id: Long? = null,
    var name: String? = null,
    var icon: String? = null,
    var isSelect: Boolean = false,
    var loginItem: String? = null
)
