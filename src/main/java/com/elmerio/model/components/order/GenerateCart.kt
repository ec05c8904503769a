/*
 * Id and count default to zero; isAssign is nullable but defaults to false.
 */
package com.elmerio.model.components.order

data class GenerateCart(var cartId: Long = 0,
                        var count: Int = 0,
                        var isAssign: Boolean? = false)
