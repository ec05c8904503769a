package com.elmerio.model.appArchitecture.enums

import kc.b_2

/**
 * Each constant carries the font asset file name; the b_2 value is the key matched in incoming
 * data.
 */
enum class FontType(val fontType:String) {
    @b_2("dinnextltarabic-regular")
    DinNextLtArabicRegular("DINNextLTArabic-Regular.ttf"),
    @b_2("apple")
    Apple("Gulf-Medium.ttf"),
    @b_2("dubai")
    Dubai("DubaiW23-Regular.ttf"),
    @b_2("estedad")
    Estedad("Estedad-Medium.ttf")
}
