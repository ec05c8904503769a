/*
 * Wraps a notification's additional data, which is an id, a deep-link type and a URL, and parcels
 * it by nesting the inner class's output inside the outer one. The outer writer emits a 0/1 flag
 * and, when the data is present, delegates to AdditionalData.writeToParcel. The outer CREATOR
 * reads the flag and passes the same parcel to AdditionalData.CREATOR, which keeps reading from
 * the current position.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class NotificationAlert(
    var additionalData: AdditionalData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.additionalData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.additionalData!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Creator<NotificationAlert> {
        override fun createFromParcel(parcel: Parcel): NotificationAlert {
            return NotificationAlert(
                if (parcel.readInt() == 0) null else AdditionalData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<NotificationAlert?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All three fields may be null: id and type each carry a presence flag, and url is written as
     * a nullable string.
     */
    data class AdditionalData(
        val id: Long?,
        val type: DeepLinking.DeepLinkType?,
        val url: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (this.id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(this.id)
            }
            if (this.type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The enum is stored by its constant name and restored with valueOf, so the stored
                // name must match a DeepLinkType constant or reading throws.
                dest.writeString(this.type.name)
            }
            dest.writeString(this.url)
        }

        companion object CREATOR : Creator<AdditionalData> {
            override fun createFromParcel(parcel: Parcel): AdditionalData {
                return AdditionalData(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else DeepLinking.DeepLinkType.valueOf(
                        parcel.readString()!!
                    ),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AdditionalData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
