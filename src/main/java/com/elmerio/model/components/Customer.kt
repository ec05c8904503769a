/*
 * A comment's customer, with name, avatar and city, all optional.
 */
package com.elmerio.model.components

data class Customer(
    val name: String? = null,
    val avatar: String? = null,
    val city: String? = null
)
