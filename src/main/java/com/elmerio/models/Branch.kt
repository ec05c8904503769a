/*
 * Holds a branch parsed from JSON and moves it between screens as a Parcelable. The status enum,
 * the nested contact and map data and the opening hours each go into the parcel in a different
 * way, and isSelected travels with them.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A store branch (pickup point or restaurant) with its contacts, map position and opening hours.
 */
data class Branch(
    val id: Long? = null,
    val name: String? = null,
    val status: BranchStatus? = null,
    @SerializedName("is_restaurant") val isRestaurant: Boolean = false,
    val lat: Double? = null,
    val lng: Double? = null,
    val location: Location? = null,
    val contacts: Contacts? = null,
    @SerializedName("working_hours") val workingHours: ArrayList<WorkingHour>? = null
) : Parcelable {

    /** Set while the customer picks a branch from a list. */
    var isSelected: Boolean = false

    /**
     * Gson reads "active" or "inactive", but the parcel carries the constant name (e.g. Active),
     * written by status?.name and restored by valueOf.
     */
    enum class BranchStatus {
        @SerializedName("active") Active,
        @SerializedName("inactive") Inactive
    }

    data class Location(val lat: Double? = null, val lng: Double? = null) : Serializable

    data class Contacts(
        val whatsapp: String? = null,
        val phone: String? = null,
        val telephone: String? = null
    ) : Serializable

    /** One day: its name and the opening ranges, e.g. 9 - 12 and 14 - 18. */
    data class WorkingHour(
        val name: String? = null,
        val times: ArrayList<Time>? = null
    ) : Serializable {
        data class Time(val from: String? = null, val to: String? = null) : Serializable
    }

    /**
     * Location, Contacts and the hours list are Serializable and are read with readSerializable.
     * isRestaurant comes from an int, where any nonzero value means true.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readValue(LOADER) as Long?,
        parcel.readString(),
        parcel.readString()?.let { BranchStatus.valueOf(it) },
        parcel.readInt() != 0,
        parcel.readValue(LOADER) as Double?,
        parcel.readValue(LOADER) as Double?,
        parcel.readSerializable() as Location?,
        parcel.readSerializable() as Contacts?,
        parcel.readSerializable() as ArrayList<WorkingHour>?
    ) {
        // isSelected lies outside the primary constructor, so it is written last and read after
        // this(...); data class equals and copy ignore it.
        isSelected = parcel.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeString(status?.name)
        // Booleans go into the parcel as ints, 1 for true and 0 for false.
        dest.writeInt(if (isRestaurant) 1 else 0)
        dest.writeValue(lat)
        dest.writeValue(lng)
        dest.writeSerializable(location)
        dest.writeSerializable(contacts)
        // ArrayList is Serializable, so the whole hours list, Time ranges included, is serialized
        // as one value.
        dest.writeSerializable(workingHours)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Branch> {
        private val LOADER = Branch::class.java.classLoader
        override fun createFromParcel(parcel: Parcel): Branch = Branch(parcel)
        override fun newArray(size: Int): Array<Branch?> = arrayOfNulls(size)
    }
}
