/*
 * Holds brand details; every field is nullable and defaults to null.
 */
package com.elmerio.model.components

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Serializable; the JSON keys ar_char and en_char map to arChar and enChar.
 */
data class Brand(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val banner: String? = null,
    val logo: String? = null,
    @SerializedName("ar_char") val arChar: String? = null,
    @SerializedName("en_char") val enChar: String? = null
) : Serializable
