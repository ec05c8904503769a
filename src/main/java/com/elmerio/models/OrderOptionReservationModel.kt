/*
 * Carries one reservation option, with its date, day, list of Time entries and from and to
 * timestamps, mapped from JSON by Gson field names and passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads
 * them back in that same order, so the two must change together. Each Time entry is written and
 * read inline by Time's own parcel methods.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderOptionReservationModel(
    @SerializedName("date") val date: String? = null,
    @SerializedName("day") val day: Int? = null,
    @SerializedName("time") val time: ArrayList<Time>? = null,
    @SerializedName("from_timestamp") val fromTime: String? = null,
    @SerializedName("to_timestamp") val toTime: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // nullable values are preceded by a presence flag
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(day)
        }
        // An empty list writes 1, then 0 and no entries, so it reads back as an empty list rather
        // than null.
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(time.size)
            for (item in time) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(fromTime)
        parcel.writeString(toTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderOptionReservationModel> {
        override fun createFromParcel(parcel: Parcel): OrderOptionReservationModel {
            val date = parcel.readString()
            // The flag is read first and the value only when the flag is non-zero, so day 3,
            // written as 1 then 3, reads back as 3, while a lone 0 gives null.
            val day = if (parcel.readInt() == 0) null else parcel.readInt()
            var time: ArrayList<Time>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Time>(size)
                repeat(size) {
                    list.add(Time.CREATOR.createFromParcel(parcel))
                }
                time = list
            }
            val fromTime = parcel.readString()
            val toTime = parcel.readString()
            return OrderOptionReservationModel(date, day, time, fromTime, toTime)
        }

        override fun newArray(size: Int): Array<OrderOptionReservationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderOptionReservationModel> = Creator()
    }


}
