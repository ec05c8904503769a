/*
 * Holds a review count, an average rating and an optional map of scores keyed by string. It
 * parcels count and rating first, then a presence flag, the map size and each key and value pair.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class RatingSummary(
    val count: Long = 0,
    val rating: Double = 0.0,
    val reviews: Map<String, Double>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(count)
        parcel.writeDouble(rating)
        // For example, {"a": 4.0} writes 1, 1, "a", 4.0, while a null map writes only 0.
        if (reviews == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(reviews.size)
            for ((key, value) in reviews) {
                parcel.writeString(key)
                parcel.writeDouble(value)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RatingSummary> {

        override fun createFromParcel(parcel: Parcel): RatingSummary {
            val count = parcel.readLong()
            val rating = parcel.readDouble()
            val reviews =
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps entries in the order they are read, which is the order
                    // they were written.
                    val map = LinkedHashMap<String, Double>(size)
                    // The !! throws if a key string reads back as null.
                    repeat(size) { map[parcel.readString()!!] = parcel.readDouble() }
                    map
                }
                else null
            return RatingSummary(count, rating, reviews)
        }

        override fun newArray(size: Int): Array<RatingSummary?> = arrayOfNulls(size)
    }
}
