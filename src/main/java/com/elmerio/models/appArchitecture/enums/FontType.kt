package com.elmerio.models.appArchitecture.enums

import com.google.gson.annotations.SerializedName

/**
 * Each constant is read and written under its SerializedName value, so renaming a constant is safe
 * but changing a value breaks stored or served JSON.
 */
enum class FontType {
    @SerializedName(value = "default")
    Default,
    
    @SerializedName(value = "apple")
    Apple,
    
    @SerializedName(value = "dubai")
    Dubai,
    
    @SerializedName(value = "estedad")
    Estedad,
    
    @SerializedName(value = "amazon")
    Amazon,
    
    @SerializedName(value = "alawwal")
    AlAwwal,

    @SerializedName(value = "saudi")
    Saudi
}
