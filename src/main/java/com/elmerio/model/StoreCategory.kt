/*
 * Gson-mapped category tree whose items hold subcategories; the JSON key id_ fills numId, apart
 * from id.
 */
package com.elmerio.model

import com.google.gson.annotations.SerializedName

data class StoreCategory(
    var id: String? = null,
    @field:SerializedName("id_")
    var numId: Long? = null,
    var name: String? = null,
    var url: String? = null,
    var items: ArrayList<StoreCategory>? = null
) {
    /**
     * These flags sit outside the constructor, so equals, hashCode and toString ignore them.
     */
    var isOpen: Boolean = false
    var hasThirdLevel: Boolean = false
}
