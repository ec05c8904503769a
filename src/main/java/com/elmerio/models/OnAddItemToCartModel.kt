/*
 * Models an optional cart carrying a nullable count, on top of BaseModel.
 */
package com.elmerio.models

data class OnAddItemToCartModel(
    val cart: Cart?
): BaseModel() {
    data class Cart(
        val count: Int?,
    )
}
