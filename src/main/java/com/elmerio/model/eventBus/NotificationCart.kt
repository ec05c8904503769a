/*
 * Event payload carrying a cart count and a flag marking whether the change was a deletion.
 */
package com.elmerio.model.eventBus

data class NotificationCart(
    val count: Int,
    val isDelete: Boolean
)
