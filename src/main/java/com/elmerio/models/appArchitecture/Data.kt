/*
 * Carries the cart id from the "cart_id" JSON key, or null if the key is absent.
 */
package com.elmerio.models.appArchitecture

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("cart_id")
    val cartId: Int? = null
)
