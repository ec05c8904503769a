/*
 * Full order view that Gson fills from JSON: status, totals, payment and checkout state, currency,
 * shipping tracking and product items, every field optional.
 */
package com.elmerio.model.components.order

import com.google.gson.annotations.SerializedName

open class OrderDetails(
    val id: Long? = null,

    @SerializedName("reference_id")
    val referenceId: Long? = null,

    val date: Date? = null,

    val source: String? = null,

    val status: Status? = null,

    val total: Price? = null,

    @SerializedName("can_cancel")
    val canCancel: Boolean = false,

    @SerializedName("is_pending_payment")
    val isPendingPayment: Boolean? = false,

    @SerializedName("pending_payment_ends_at")
    val PaymentDeadline: Long? = 0,

    @SerializedName("checkout_url")
    val checkoutUrl: String? = null,
    val currency: String? = null,

    val amounts: Amounts? = null,

    val shipping: ShippingModel? = null,

    val items: ArrayList<ProductItem>? = null
) {


    /**
     * Has no no-arg constructor, so Gson builds it without running one and a missing shipment key
     * leaves the field null.
     */
    data class ShippingModel(
        val shipment: ShipmentModel
    )

    /**
     * Only tracking_link is mapped from the shipment object.
     */
    data class ShipmentModel(
        @SerializedName("tracking_link")
        val trackingLink: String? = null
    )
}
