package com.elmerio.models.appArchitecture

import serialization.JsonFieldName

/**
 * Holds only the cart id from the "cart_id" field; null when the field is absent.
 */
data class Data(
    @JsonFieldName("cart_id")
    val cartId: Int? = null
)
