/*
 * A parcelable tag whose id and name may both be null.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

/** A tag of a blog article; opening it lists the articles carrying it. */
data class BlogTag(
    val id: Long? = null,
    val name: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null id apart from 0; the creator reads it back with this class's
        // loader, before the name.
        dest.writeValue(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BlogTag> {
        override fun createFromParcel(parcel: Parcel): BlogTag =
            BlogTag(parcel.readValue(BlogTag::class.java.classLoader) as Long?, parcel.readString())

        override fun newArray(size: Int): Array<BlogTag?> = arrayOfNulls(size)
    }
}
