/*
 * Holds an error outcome, whether to navigate and an optional new cart id, so it can be passed as
 * a Parcelable. Each nullable property is written as its own flag int, followed by the value only
 * when it is present.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class ErrorData(
    var withNavigate: Boolean? = false,
    val newCartId: Long? = null,
):Parcelable {

    companion object CREATOR : Parcelable.Creator<ErrorData>{
        /**
         * Arguments are evaluated left to right, so each flag is read before its value. For
         * withNavigate = true and newCartId = null, the parcel holds 1, 1, 0 and reads back the
         * same.
         */
        override fun createFromParcel(parcel: Parcel) = ErrorData(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int) = Array<ErrorData?>(size){null}
    }
    override fun describeContents() = 0

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val withNavigate = this.withNavigate
        if (withNavigate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (withNavigate) 1 else 0)
        }
        val newCartId = this.newCartId
        if (newCartId == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(newCartId)
    }
}
