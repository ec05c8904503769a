/*
 * Groups a seats count with a list of reservation options, read from JSON by Gson and parcelled
 * for Android. writeToParcel writes the count behind a presence flag, then the list behind its own
 * flag and size, with each reservation delegating to OrderOptionReservationModel.writeToParcel.
 * Creator reads the same sequence back through OrderOptionReservationModel.CREATOR.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderOptionReservationsModel(
    @SerializedName("seats_count") val seatsCount: Int? = null,
    @SerializedName("reservations") val reservations: List<OrderOptionReservationModel>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        if (seatsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seatsCount)
        }
        if (reservations == null) {
            parcel.writeInt(0)
            // The list is the last field, so returning early leaves the layout the reader expects;
            // a field appended after the list would be missing from this path.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(reservations.size)
        for (reservation in reservations) {
            reservation.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderOptionReservationsModel> {
        override fun createFromParcel(parcel: Parcel): OrderOptionReservationsModel {
            val seatsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            var reservations: ArrayList<OrderOptionReservationModel>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is built as an ArrayList, so a round trip yields an ArrayList even when
                // the original list was another List type.
                val list = ArrayList<OrderOptionReservationModel>(size)
                repeat(size) {
                    list.add(OrderOptionReservationModel.CREATOR.createFromParcel(parcel))
                }
                reservations = list
            }
            return OrderOptionReservationsModel(seatsCount, reservations)
        }

        override fun newArray(size: Int): Array<OrderOptionReservationsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderOptionReservationsModel> = Creator()
    }


}
