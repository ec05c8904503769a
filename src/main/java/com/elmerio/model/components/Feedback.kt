/*
 * Carries feedback text and a fractional rating; both may be null.
 */
package com.elmerio.model.components

data class Feedback(
    val content: String?,
    val rating: Float?,
)
