/*
 * Holds an intro image and its size category, parsed by Gson; both default to null.
 */
package com.elmerio.model

import com.google.gson.annotations.SerializedName

data class IntroModel(
    val type: ImageType? = null,
    val image: String? = null
) {
    enum class ImageType {
        @SerializedName("small_image")
        SmallImage,

        @SerializedName("medium_image")
        MediumImage,

        @SerializedName("large_image")
        LargeImage
    }
}
