/*
 * Carries an image's optional id and URL, and writes them to a Parcel as a presence int, then the
 * id as a long when present, then the URL string.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class ImageModel(
    val id:Long? = null,
    var url: String? = null
):Parcelable{
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel,flags: Int) = with(parcel) {
        // 1 id of type java.lang.Long
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        writeString(url)		// 2 url of type java.lang.String
    }

    companion object CREATOR: Parcelable.Creator<ImageModel> {
        override fun newArray(size: Int) = arrayOfNulls<ImageModel>(size)
        override fun createFromParcel(parcel: Parcel) = ImageModel (
             id = if (parcel.readInt() == 0) null else parcel.readLong(),		// 1 id of type java.lang.Long
             url = parcel.readString()		// 2 url of type java.lang.String
            )
    }
}
