/*
 * Gson response wrapper holding a data payload, a success flag and a numeric status, each null
 * when absent.
 */
package com.elmerio.models.appArchitecture

import com.google.gson.annotations.SerializedName

data class SeeOtherCartResponse(
    @field:SerializedName("data")
    val data: Data? = null,
    @field:SerializedName("success")
    val success: Boolean? = null,
    @field:SerializedName("status")
    val status: Int? = null
)
