/*
 * Carries a message and an order id for a price quote request; Gson uses the JSON key order_id,
 * and the parcel holds the string then the long.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestPriceQuote(
    var message: String,
    @SerializedName("order_id")
    var orderId: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeLong(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestPriceQuote> {
        override fun createFromParcel(parcel: Parcel): RequestPriceQuote {
            // Because message is non-null, !! turns a null string read from the parcel into a
            // NullPointerException.
            return RequestPriceQuote(
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RequestPriceQuote?> {
            return arrayOfNulls(size)
        }
    }
}
