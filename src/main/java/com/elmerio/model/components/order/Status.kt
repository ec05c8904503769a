/*
 * Holds an order status name and its color, both optional strings.
 */
package com.elmerio.model.components.order

data class Status(
    val name : String? = null,
    val color : String? = null
)
