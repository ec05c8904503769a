package com.elmerio.models.appArchitecture.enums

import serialization.JsonFieldName

/**
 * Each constant is read and written under its JsonFieldName value, so renaming a constant is safe
 * but changing a value breaks stored or served JSON.
 */
enum class FontType {
    @JsonFieldName(value = "default")
    Default,
    
    @JsonFieldName(value = "apple")
    Apple,
    
    @JsonFieldName(value = "dubai")
    Dubai,
    
    @JsonFieldName(value = "estedad")
    Estedad,
    
    @JsonFieldName(value = "amazon")
    Amazon,
    
    @JsonFieldName(value = "alawwal")
    AlAwwal,

    @JsonFieldName(value = "saudi")
    Saudi
}
