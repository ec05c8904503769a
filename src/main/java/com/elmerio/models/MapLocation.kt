/*
 * Describes a map point with optional coordinates, service key, location-places support and
 * address, and parcels it in a fixed field order that CREATOR reads back in the same sequence.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class MapLocation(
    val lat: Double?,
    val lng: Double?,
    val serviceKey: String? = null,
    val isSupportLocationPlaces: Boolean? = null,
    val address: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable primitives get a 0/1 presence flag before their value, while nullable strings are
     * written directly because writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.lat)
        }
        if (this.lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.lng)
        }
        dest.writeString(this.serviceKey)
        // A nullable Boolean takes up to two ints: the presence flag, then 1 for true or 0 for
        // false. For example, false writes 1 then 0, and null writes only 0.
        if (this.isSupportLocationPlaces == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isSupportLocationPlaces) 1 else 0)
        }
        dest.writeString(this.address)
    }

    companion object CREATOR : Creator<MapLocation> {
        override fun createFromParcel(parcel: Parcel): MapLocation {
            return MapLocation(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MapLocation?> {
            return arrayOfNulls(size)
        }
    }
}
