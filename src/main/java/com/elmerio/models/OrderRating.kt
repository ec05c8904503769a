/*
 * Holds an order's rating ids and feedback status, mapped from JSON by Gson and parcelled for
 * Android. writeToParcel writes realId, feedbackStatus and id, each behind a presence flag, and
 * Creator reads them back positionally in that order.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderRating(
    @SerializedName("id") val realId: Long? = 0,
    @SerializedName("feedback_status") val feedbackStatus: FeedbackStatusType? = FeedbackStatusType.Waiting,
    @SerializedName("fake-id") val id: Long? = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        if (realId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(realId)
        }
        if (feedbackStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by its constant name, such as "Waiting", not by its JSON name
            // "waiting", and is read back with valueOf.
            parcel.writeString(feedbackStatus.name)
        }
        if (id == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class FeedbackStatusType {
        @SerializedName("waiting")
        Waiting,
        @SerializedName("done")
        Done
    }

    class Creator : Parcelable.Creator<OrderRating> {
        override fun createFromParcel(parcel: Parcel): OrderRating {
            // Kotlin evaluates arguments left to right, so the three flag and value reads consume
            // the parcel in the order writeToParcel wrote realId, feedbackStatus and id.
            return OrderRating(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else FeedbackStatusType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<OrderRating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRating> = Creator()
    }


}
