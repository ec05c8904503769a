/*
 * Holds the cart's items, shipping requirement, total and free-shipping state, with snake_case
 * JSON keys mapped by Gson; every field is nullable and defaults to null.
 */
package com.elmerio.model

import com.elmerio.model.components.order.Price
import com.google.gson.annotations.SerializedName

data class UpdateCartModel(
    val items: ArrayList<CartModel.CartProduct>? = null,

    @SerializedName("require_shipping")
    val requireShipping: Boolean? = null,

    @SerializedName("cart_total")
    val cartTotal: Price? = null,

    @SerializedName("free_shipping")
    val freeShipping: CartModel.FreeShipping? = null
)
