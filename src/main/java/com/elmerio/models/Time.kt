/*
 * Holds an optional pair of strings and lets it travel in an Android Parcel. The parcel
 * constructor reads `from` and then `to`, in the same order `writeToParcel` writes them, so the
 * two must change together.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class Time (
    val from: String? = null,
    val to: String? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from)
        dest.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Time> {
            override fun createFromParcel(parcel: Parcel): Time {
                return Time(parcel)
            }

            override fun newArray(size: Int): Array<Time?> {
                return arrayOfNulls(size)
            }
        }
    }
}
