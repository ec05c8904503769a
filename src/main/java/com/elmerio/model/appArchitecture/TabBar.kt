package com.elmerio.model.appArchitecture

import com.elmerio.model.appArchitecture.enums.ScreenType

/**
 * The bottom tab bar of the older app layout: the tabs in the order of their position.
 */
data class TabBar(
    val tabs: ArrayList<Tab>? = null
) {

    /** Sorts the tabs in place by position; tabs without one come first. */
    fun sortScreen() {
        tabs?.sortBy { it.position }
    }

    data class Tab(
        val position: Long? = null,
        val type: ScreenType? = null,
        val text: String? = null,
        val icon: Long? = null
    )
}
