/*
 * Holds an image in up to four sizes, each a Resolution with a URL and float dimensions; two JSON
 * keys are snake_case via SerializedName, and any absent size stays null.
 */
package com.elmerio.model.components.order

import com.google.gson.annotations.SerializedName

data class Image(
    val original: Resolution?           = null,
    @SerializedName("standard_resolution") val standardResolution: Resolution?  = null,
    @SerializedName("low_resolution")      val lowResolution: Resolution?       = null,
    val thumbnail: Resolution?                                     = null
) {
    data class Resolution (

        val url: String?    = null,
        val width: Float?   = null,
        val height: Float?  = null
    )
}
