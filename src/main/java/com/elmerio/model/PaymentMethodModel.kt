/*
 * Names a payment method, whether it is active, and its image.
 */
package com.elmerio.model

data class PaymentMethodModel(
    val name: String,
    val isActive: Boolean,
    val image: String = ""
)
