package com.elmerio.model.appArchitecture.enums

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries the font asset file name; the SerializedName value is the key matched in incoming
 * data.
 */
enum class FontType(val fontType:String) {
    @SerializedName("dinnextltarabic-regular")
    DinNextLtArabicRegular("DINNextLTArabic-Regular.ttf"),
    @SerializedName("apple")
    Apple("Gulf-Medium.ttf"),
    @SerializedName("dubai")
    Dubai("DubaiW23-Regular.ttf"),
    @SerializedName("estedad")
    Estedad("Estedad-Medium.ttf")
}
