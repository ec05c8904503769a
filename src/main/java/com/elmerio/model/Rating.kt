/*
 * Holds a review's text, numeric rating and customer, each of which may be null.
 */
package com.elmerio.model

import com.elmerio.model.components.Customer

data class Rating(
    val content: String?,
    val rating: Float?,
    val customer: Customer?
)
