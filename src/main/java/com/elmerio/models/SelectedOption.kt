package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the customer chose for one product option, as sent with the cart item. value is typed Any
 * (an id, a list of ids, a text or a file url), so readers must check its runtime type before use.
 */
data class SelectedOption(
    val id: Long? = null,
    var value: Any? = null,
    val name: String? = null,
    var valueName: String? = null,
    @SerializedName("out_of_stock") var outOfStock: Boolean = false,
    /** The value is a colour typed in a colour picker. */
    val color: Boolean = false,
    val file: Boolean = false,
    var isImage: Boolean = false,
    val isLocation: Boolean = false,
    /** For reservations: each reserved date as text. */
    val values: ArrayList<String>? = null,
    /** The option's field type (e.g. "date", "checkbox"). */
    val productOption: ProdOption? = null,
    val isRequired: Boolean = false,
    /** The value was picked from colour swatches. */
    var radioColor: Boolean = false,
    /** What the summary shows for the value: a country's name or an image value's picture. */
    @SerializedName("display_name") var displayName: String? = null
) : Parcelable {

    fun isColor(): Boolean = color

    data class ProdOption(val type: String? = null) : Serializable

    private constructor(parcel: Parcel) : this(
        parcel.readValue(LOADER) as Long?,
        parcel.readValue(LOADER),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.createStringArrayList(),
        parcel.readSerializable() as ProdOption?,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(value)
        dest.writeString(name)
        dest.writeString(valueName)
        for (flag in listOf(outOfStock, color, file, isImage, isLocation)) dest.writeInt(if (flag) 1 else 0)
        dest.writeStringList(values)
        dest.writeSerializable(productOption)
        dest.writeInt(if (isRequired) 1 else 0)
        dest.writeInt(if (radioColor) 1 else 0)
        dest.writeString(displayName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectedOption> {
        private val LOADER = SelectedOption::class.java.classLoader
        override fun createFromParcel(parcel: Parcel): SelectedOption = SelectedOption(parcel)
        override fun newArray(size: Int): Array<SelectedOption?> = arrayOfNulls(size)
    }
}
