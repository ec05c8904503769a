/*
 * Gson-readable settings for an assistant bar: a type, a bg value and an optional nested category
 * bar, all nullable.
 */
package com.elmerio.model.appArchitecture

import com.elmerio.model.appArchitecture.enums.AssistantBarType
import com.google.gson.annotations.SerializedName

data class AssistantBar(
    val type: AssistantBarType? = null,
    val bg: Long? = null,
    @SerializedName("category_bar") val categoryBar: CategoryBar? = null
) {
    /**
     * Item colors and the initial index are Longs that stay null when the JSON omits their
     * snake_case keys.
     */
    data class CategoryBar(
        @SerializedName("selected_item_color") val selectedItemColor: Long? = null,
        @SerializedName("unselected_item_color") val unselectedItemColor: Long? = null,
        @SerializedName("initial_index") val initialIndex: Long? = null,
    )
}
