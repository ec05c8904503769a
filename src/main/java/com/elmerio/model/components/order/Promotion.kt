/*
 * Holds a promotion's title and subtitle; JSON "sub_title" fills subTitle.
 */
package com.elmerio.model.components.order

import com.google.gson.annotations.SerializedName

data class Promotion(
    val title: String? = null,

    @SerializedName("sub_title")
    val subTitle: String? = null
)
