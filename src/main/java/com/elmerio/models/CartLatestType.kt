/*
 * Each cart constant carries a fixed string in its value property.
 */
package com.elmerio.models

enum class CartLatestType(val value: String) {
    CURRENT_CART("getCurrentCartId"), NEW_CART("api::initiated"), AUTH("auth::verified");
}
