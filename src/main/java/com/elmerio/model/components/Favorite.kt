/*
 * Links a product to a favorite entry; only product is required.
 */
package com.elmerio.model.components

data class Favorite(
    val id: Long? = null,
    val status: Boolean? = null,
    val product: Product
)
