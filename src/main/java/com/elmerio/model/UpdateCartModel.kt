package com.elmerio.model

import com.elmerio.model.components.order.Price
import kc.b_2

/**
 * Every field is nullable with a null default, so a response that leaves out any key still builds
 * this model.
 */
data class UpdateCartModel(
    val items: ArrayList<CartModel.CartProduct>? = null,

    @b_2("require_shipping")
    val requireShipping: Boolean? = null,

    @b_2("cart_total")
    val cartTotal: Price? = null,

    @b_2("free_shipping")
    val freeShipping: CartModel.FreeShipping? = null
)
