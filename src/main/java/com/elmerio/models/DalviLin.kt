/*
 * Parses cost_points from JSON and parcels it as a single nullable value.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The loyalty prize attached to a product ("loyalty_prize"): what it costs in loyalty points.
 */
data class DalviLin(
    @SerializedName("cost_points") val costPoints: Long? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps null apart from a real 0 points; the creator reads it back with
        // readValue and this class's loader.
        dest.writeValue(costPoints)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DalviLin> {
        override fun createFromParcel(parcel: Parcel): DalviLin =
            DalviLin(parcel.readValue(DalviLin::class.java.classLoader) as Long?)

        override fun newArray(size: Int): Array<DalviLin?> = arrayOfNulls(size)
    }
}
