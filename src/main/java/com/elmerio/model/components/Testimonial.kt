/*
 * Gson model of a customer review; the JSON key "content" fills message.
 */
package com.elmerio.model.components

import com.google.gson.annotations.SerializedName

data class Testimonial(
    @SerializedName("content")
    val message: String? = null,
    val rating: Int? = null,
    val customer: Customer? = null
)
