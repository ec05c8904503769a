/*
 * Gson-mapped paging state: a count defaulting to 20, current page read from "current", and an
 * optional next link.
 */
package com.elmerio.model.components

import com.google.gson.annotations.SerializedName

data class Pagination(
    var count: Int = 20,
    @SerializedName("current") var currentPage: Int = 1,
    val next: String? = null
)
