/*
 * Models one order line item parsed from JSON, holding the product, amounts, chosen options,
 * codes, files and reservations as nested types; Gson maps "product_reservations" onto
 * productReservations.
 */
package com.elmerio.model.components.order

import com.elmerio.model.components.Product
import com.google.gson.annotations.SerializedName

data class ProductItem (
    val id: Long? = null,
    val name: String? = null,
    val quantity: Long? = null,
    val currency: String? = null,
    val amounts: ItemAmounts? = null,
    val notes: String? = null,
    val product: Product? = null,
    val options: List<Option>? = null,
    val images: List<Any>? = null,
    val codes: ArrayList<Code>? = null,
    val files: ArrayList<Files>? = null,

    @SerializedName("product_reservations")
    val productReservations: ArrayList<Reservation>? = null
) {

    /**
     * Option's value is typed Any, so it takes whatever JSON shape the option carries, while type
     * stays optional.
     */
    data class Option (
        val id: Long,
        val name: String,
        val type: String?,
        val value: Any
    ) {
        data class Value (
            val id: Long?,
            val name: String?
        )
    }

    data class Code (
        val code: String?,
        val status: String?
    )

    data class Files (
        val name: String?,
        val url: String?,
        val size: Long?
    )

    /**
     * Reservation keeps its day and time bounds as raw strings, leaving parsing to callers.
     */
    data class Reservation (
        val day: String?,
        val from: String?,
        val to: String?
    )
}
