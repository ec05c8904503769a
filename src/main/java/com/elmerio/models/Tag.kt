/*
 * Pairs an optional numeric id with a name and carries both through a Parcel.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class Tag(val id: Long? = null, val name: String? = null) : Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Tag> {
            override fun createFromParcel(parcel: Parcel): Tag = Tag(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                name = parcel.readString(),
            )
            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(id) }
        parcel.writeString(name)
    }
}
