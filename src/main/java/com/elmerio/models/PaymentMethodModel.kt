/*
 * Holds a payment method's name, active flag and image, and parcels them as a string, an int and a
 * string, with the flag stored as 1 or 0.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodModel(
    val name: String,
    val isActive: Boolean,
    val image: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethodModel> {
        /**
         * Both strings are read with !!, so a parcel holding a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): PaymentMethodModel = PaymentMethodModel(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PaymentMethodModel?> = arrayOfNulls(size)
    }
}
