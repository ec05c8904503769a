package com.elmerio.models.appArchitecture

import s8.b_2

/**
 * Response wrapper whose fields map to the JSON keys named in the annotations.
 */
data class SeeOtherCartResponse(
    @field:b_2("data")
    val data: Data? = null,
    @field:b_2("success")
    val success: Boolean? = null,
    @field:b_2("status")
    val status: Int? = null
)
