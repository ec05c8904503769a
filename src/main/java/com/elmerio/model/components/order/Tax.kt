package com.elmerio.model.components.order

/** The tax line of an order's amounts: its rate in percent and the amount it adds. */
data class Tax(
    val percent: Double? = null,
    val amount: Price? = null
)
