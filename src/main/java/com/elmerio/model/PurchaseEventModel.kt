/*
 * Describes a purchase as a Gson-mapped record with a transaction id, currency, total value and
 * line items. The details field holds an optional nested record of the same shape.
 */
package com.elmerio.model

import com.google.gson.annotations.SerializedName

data class PurchaseEventModel(
    val details: PurchaseEventModel?=null,
    @field:SerializedName("transaction_id")
    val transactionID: String? = null,
    val currency: String? = null,
    val value: Double? = null,
    val items: List<Item>? = null
){
    /**
     * Each line item carries its own currency, separate from the outer one.
     */
    data class Item(
        val id: String? = null,
        val name: String? = null,
        val price: Double? = null,
        val quantity: Int? = null,
        val currency: String? = null
    )
}
