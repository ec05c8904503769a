package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An order as listed on the orders screen; OrderDetails holds the full order.
 */
data class Order(
    val id: Long? = null,
    @SerializedName("reference_id")
    val referenceId: Long? = null,
    val date: Date? = null,
    val status: Status? = null,
    val total: Price? = null,
    @SerializedName("items")
    val orderItems: ArrayList<Item>? = null,
    @SerializedName("is_pending_payment")
    val isPendingPayment: Boolean? = false,
    /** Epoch seconds until which a pending payment may still be made. */
    @SerializedName("pending_payment_ends_at")
    val paymentDeadline: Long? = 0
) {

    /** One line of the order summary, shown as its product thumbnail. */
    data class Item(
        val name: String? = null,
        val quantity: Int? = null,
        val thumbnail: String? = null
    )

    data class Date(val date: String? = null) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(date)

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Date> {
            override fun createFromParcel(parcel: Parcel): Date = Date(parcel.readString())
            override fun newArray(size: Int): Array<Date?> = arrayOfNulls(size)
        }
    }

    /** The order's status: a fixed slug for the app's logic and the store's own name for it. */
    data class Status(
        val slug: Slug? = null,
        val name: String? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(slug?.name)
            dest.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel): Status =
                Status(parcel.readString()?.let { Slug.valueOf(it) }, parcel.readString())

            override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
        }
    }

    enum class Slug {
        @SerializedName("new") New,
        @SerializedName("new_order") NewOrder,
        @SerializedName("review_order") ReviewOrder,
        @SerializedName("payment") Payment,
        @SerializedName("awaiting_payment") AwaitingPayment,
        @SerializedName("awaiting_shipment") AwaitingShipment,
        @SerializedName("awaiting_loading_and_unloading") AwaitingLoadingAndUnloading,
        @SerializedName("ready_for_delivery") ReadyForDelivery,
        @SerializedName("ready_for_pickup") ReadyForPickup,
        @SerializedName("on_the_way") OnTheWay,
        @SerializedName("delivered") Delivered,
        @SerializedName("received") Received,
        @SerializedName("under_return") UnderReturn,
        @SerializedName("request_for_cancellation") RequestForCancellation,
        @SerializedName("canceled") Canceled,
        @SerializedName("cancelled_refund_request") CancelledRefundRequest,
        @SerializedName("prepare_request_for_refund") PrepareRequestForRefund,
        @SerializedName("refunded") Refunded,
        @SerializedName("closed") Closed,
        @SerializedName("trash") Trash,
        @SerializedName("failed_link") FailedLink
    }
}
