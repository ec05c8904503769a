/*
 * A brand parsed from JSON, with Gson mapping the ar_char and en_char keys, and passed between
 * screens as a Parcelable of seven strings.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A store brand; a screen can be opened with only the id known, so every field is optional.
 */
data class Brand(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val banner: String? = null,
    val logo: String? = null,
    @SerializedName("ar_char") val arChar: String? = null,
    @SerializedName("en_char") val enChar: String? = null
) : Parcelable {

    /**
     * All seven fields are strings, written in declaration order; writeString keeps null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(banner)
        dest.writeString(logo)
        dest.writeString(arChar)
        dest.writeString(enChar)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Brand> {
        /**
         * Reads by position, in writeToParcel's order. Since every field is a string, two swapped
         * writes would silently swap those fields instead of failing.
         */
        override fun createFromParcel(parcel: Parcel): Brand = Brand(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<Brand?> = arrayOfNulls(size)
    }
}
