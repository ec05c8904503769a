/*
 * Describes a store scope entry read by Gson, with `is_open` mapped to isOpen, and a nested
 * Availability carrying a label, a color and one of three keys. Both classes write to a Parcel and
 * read back through their CREATOR in the same field order, prefixing each nullable value with a
 * 0/1 flag. type is kept as an untyped value and is only read through getScopeTypeValue.
 */
package com.elmerio.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

class StoreScope(
    var id: Long? = null,
    val name: String? = null,
    var selected: Boolean? = null,
    private val type: Any? = null,
    @field:SerializedName("is_open")
    val isOpen: Boolean? = null,
    var availability: Availability? = null,
) : Parcelable {

    data class Availability(
        var label: String? = null,
        var key: AvailabilityKey? = null,
        var color: String? = null,
    ) : Parcelable {
        enum class AvailabilityKey(val value: String) {
            /**
             * The SerializedName strings let Gson map the JSON values onto these constants, and
             * value holds the same string.
             */
            @SerializedName("available") AVAILABLE("available"),
            @SerializedName("not_available") NOT_AVAILABLE("not_available"),
            @SerializedName("limited_quantity") LIMITED_QUANTITY("limited_quantity");
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<Availability> {
                override fun createFromParcel(parcel: Parcel): Availability = Availability(
                    label = parcel.readString(),
                    key = if (parcel.readInt() == 0) null else AvailabilityKey.valueOf(parcel.readString()!!),
                    color = parcel.readString(),
                )
                override fun newArray(size: Int): Array<Availability?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            // The key travels as its constant name, so valueOf on read must see a name that exists
            // in this enum.
            if (key == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeString(key!!.name) }
            parcel.writeString(color)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<StoreScope> {
            override fun createFromParcel(parcel: Parcel): StoreScope = StoreScope(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                name = parcel.readString(),
                selected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                type = parcel.readValue(StoreScope::class.java.classLoader),
                isOpen = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                availability = if (parcel.readInt() != 0) Availability.CREATOR.createFromParcel(parcel) else null,
            )
            override fun newArray(size: Int): Array<StoreScope?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Yields the string itself when type is a String, the ProductScope's value as text, or the
     * literal "scope" for null or any other type.
     */
    fun getScopeTypeValue(): String = when (type) {
        is String -> type
        is SettingsModel.Store.ProductScope -> type.value.toString()
        else -> "scope"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(id!!) }
        parcel.writeString(name)
        if (selected == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (selected!!) 1 else 0) }
        parcel.writeValue(type)
        if (isOpen == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isOpen) 1 else 0) }
        if (availability == null) parcel.writeInt(0) else { parcel.writeInt(1); availability!!.writeToParcel(parcel, flags) }
    }
}
