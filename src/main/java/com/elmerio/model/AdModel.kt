package com.elmerio.model

import com.google.gson.annotations.SerializedName

/**
 * Snake-case JSON keys are mapped through SerializedName; every property defaults, so a missing field
 * deserializes as null or empty rather than failing.
 */
data class AdModel(
    val title: String? = null,
    val description: String? = null,
    val type: Type? = null,
    val style: Style? = null,
    @SerializedName("expire_date")
    val expireDate: ExpireDate? = null,
    val pages: List<String>? = null,
    var currentPage: String = "",
    val closeIn: ArrayList<String> = arrayListOf()
) {
    /**
     * Holds the expiry as sent, with date and timezone kept unparsed.
     */
    data class ExpireDate(
        val date: String? = null,
        @SerializedName("timezone_type")
        val timezoneType: Long? = null,
        val timezone: String? = null
    )

    data class Style(
        val icon: Int? = null,
        @SerializedName("font_color")
        val fontColor: String? = null,
        @SerializedName("background_color")
        val backgroundColor: String? = null
    )

    data class Type(
        val id: Long? = null,
        val name: String? = null,
        val url: String? = null
    )
}
