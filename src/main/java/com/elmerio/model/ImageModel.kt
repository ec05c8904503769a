/*
 * Image reference whose `url` can be reassigned after it is built.
 */
package com.elmerio.model

data class ImageModel(
    val id: Long? = null,
    var url: String? = null
)
