package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A currency the store sells in, as listed by the store schema; code is the ISO code (e.g. "SAR").
 */
data class Currency(
    val code: String? = null,
    val name: String? = null,
    val symbol: String? = null,
    @SerializedName("is_default")
    val isDefault: Boolean = false,
    /** "disabled" for currencies the store switched off. */
    val status: String? = null
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(symbol)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency = Currency(parcel)
        override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
    }
}
