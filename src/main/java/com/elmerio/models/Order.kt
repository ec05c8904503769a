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

    /** The status slugs the store's API sends (the orders list and details switch on them). */
    enum class Slug {
        @SerializedName("in_progress") IN_PROGRESS,
        @SerializedName("creating") CREATING,
        @SerializedName("created") CREATED,
        @SerializedName("under_review") UNDER_REVIEW,
        @SerializedName("pending") PENDING,
        @SerializedName("payment_pending") PAYMENT_PENDING,
        @SerializedName("payment_failed") PAYMENT_FAILED,
        @SerializedName("restored") RESTORED,
        @SerializedName("restoring") RESTORING,
        @SerializedName("returned") RETURNED,
        @SerializedName("returning") RETURNING,
        @SerializedName("delivering") DELIVERING,
        @SerializedName("completed") COMPLETED,
        @SerializedName("delivered") DELIVERED,
        @SerializedName("shipped") SHIPPED,
        @SerializedName("canceled") CANCELED,
        @SerializedName("deleted") DELETED,
        @SerializedName("cancelled") CANCELLED,
        @SerializedName("other") OTHER
    }
}
