package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenerateCart(
    @SerializedName("cart_id") var cartId: Long = 0,
    var count: Int = 0,
    var isAssign: Boolean? = false,
):Parcelable {
    /** A cart just generated for the store: its id and whether it is the signed-in user's. */
    constructor(cart_id: Long, isLoggedIn: Boolean) : this(cart_id, 0, isLoggedIn)

    companion object CREATOR : Parcelable.Creator<GenerateCart>{
        /**
         * The field order must match writeToParcel: cartId, count, then the presence flag for
         * isAssign and its value.
         */
        override fun createFromParcel(parcel: Parcel) = GenerateCart(
            parcel.readLong(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = Array<GenerateCart?>(size){null}
    }
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(cartId)
        parcel.writeInt(count)
        // Nullable flag is written as a presence marker followed by the value
        val isAssign = this.isAssign
        if (isAssign == null) {
            parcel.writeInt(0)
            // This return is only valid while isAssign is written last; a new field added below
            // would be skipped when isAssign is null.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (isAssign) 1 else 0)
    }
}
