/*
 * Holds an order's money figures for Gson, with snake_case JSON keys renamed through
 * SerializedName; every field is nullable and defaults to null, so absent keys simply stay null.
 */
package com.elmerio.model.components.order

import com.google.gson.annotations.SerializedName

/**
 * Total weight is kept as a String rather than a number, and discounts come as a list of the
 * nested Discount entries.
 */
data class Amounts(

    @SerializedName("sub_total")         val subTotal: Price? = null,
    @SerializedName("shipping_cost")     val shippingCost: Price? = null,
    @SerializedName("cash_on_delivery")  val cashOnDelivery: Price? = null,
    @SerializedName("total_weight")      val totalWeight: String? = null,
    val tax: Tax? = null,
    val discounts: List<Discount>? = null,
    val total: Price?       = null
)
{  data class Discount(
    val title: String? = null,
    val type: String? = null,
    val code: String? = null,
    val discount: Double? = null,
    @SerializedName("discounted_shipping") val discountedShipping: String? = null
) }
