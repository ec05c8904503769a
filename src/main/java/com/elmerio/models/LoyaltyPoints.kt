/*
 * Holds a loyalty points balance with an optional request date, update date and user id, and
 * parcels it field by field. Each nullable Long is written as an int flag, 0 for absent and 1 for
 * present, followed by the value only when present. createFromParcel reads the flag first to
 * decide whether to read a Long, so the read order must match the write order exactly.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class LoyaltyPoints(
    var points: Long = 0L,
    var requestDate: Long? = null,
    var updatedDate: Long? = null,
    var userId: Long? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // points cannot be null, so it is written first with no presence flag.
        dest.writeLong(this.points)
        if (this.requestDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.requestDate!!)
        }
        if (this.updatedDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.updatedDate!!)
        }
        if (this.userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.userId!!)
        }
    }

    companion object CREATOR : Creator<LoyaltyPoints> {
        override fun createFromParcel(parcel: Parcel): LoyaltyPoints {
            return LoyaltyPoints(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LoyaltyPoints?> {
            return arrayOfNulls(size)
        }
    }
}
