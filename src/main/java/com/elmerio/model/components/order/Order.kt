/*
 * Order summary filled by Gson from JSON, extending BaseModel, with a nested Items type for each
 * listed line.
 */
package com.elmerio.model.components.order

import com.google.gson.annotations.SerializedName

open class Order(
    val id: Long? = null,

    @SerializedName("reference_id")
    val referenceId: Long? = null,

    val date: Date? = null,

    val status: Status? = null,

    val total: Price? = null,

    @SerializedName("items")
    val orderItems: ArrayList<Items>? = null,

    @SerializedName("is_pending_payment")
    val isPendingPayment: Boolean? = false,

    @SerializedName("pending_payment_ends_at")
    val PaymentDeadline: Long? = 0

) : BaseModel() {

    /**
     * Only name and quantity are mapped from each entry of the items array.
     */
    data class Items(
        val name: String?,
        val quantity: Int?
    )
}
