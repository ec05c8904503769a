/*
 * Models a user profile that Gson builds from JSON and that can be passed through an Android
 * Parcel. `SerializedName` maps snake_case JSON keys and lowercase gender values onto these
 * fields. `writeToParcel` fixes the byte layout, and the `Parcel` constructor must consume it in
 * exactly the same order. The nested `Mobile` is written inline inside the user's layout rather
 * than as a separate parcelable.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User (
    val id: Long? = null,

    @field:SerializedName("first_name")
    val firstName: String? = "",

    @field:SerializedName("last_name")
    val lastName: String? = "",

    @field:SerializedName("loyalty_program_points")
    var loyaltyProgramPoints: Long? = null,

    val avatar: String? = null,
    val email: String? = null,
    val notifications: Long? = null,
    val phone: Mobile? = null,
    var gender: GenderType? = GenderType.Male,
    val birthday: String? = null,

    @field:SerializedName("is_hidden_name")
    var isHiddenName: Boolean? = null
): Parcelable {
    /**
     * Null parts print literally, so first "Ann" with last null gives "Ann null", and first "Ann"
     * with last "" gives "Ann ".
     */
    val fullName: String get() = "$firstName $lastName"

    /**
     * JSON uses "male"/"female", but the parcel stores the constant name ("Male"), which `valueOf`
     * turns back into the constant and which throws on an unknown name.
     */
    enum class GenderType {
        @SerializedName("male")
        Male,
        @SerializedName("female")
        Female;
    }

    /**
     * Each `readInt() == 0` check consumes a presence flag before deciding whether to read the
     * value. Any field added to, removed from or reordered in `writeToParcel` must be mirrored
     * here, or every later read shifts.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else Mobile(parcel),
        if (parcel.readInt() == 0) null else GenderType.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        // Copied to a local because a `var` property cannot be smart-cast to non-null.
        val points = loyaltyProgramPoints
        if (points == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(points)
        }
        dest.writeString(avatar)
        dest.writeString(email)
        if (notifications == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(notifications)
        }
        // The flag comes first, and then `Mobile` writes its own fields into this same parcel,
        // which the constructor reads back through `Mobile(parcel)`.
        dest.writeInt(if (phone == null) 0 else 1)
        phone?.writeToParcel(dest, flags)

        dest.writeInt(if (gender == null) 0 else 1)
        gender?.let { dest.writeString(it.name) }

        dest.writeString(birthday)
        val hiddenName = isHiddenName
        if (hiddenName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Null, false and true are written as [0], [1, 0] and [1, 1].
            dest.writeInt(if (hiddenName) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested phone record whose parcel layout is embedded inside `User`'s layout. `number` carries
     * a presence flag, while `code` and `country` are written as plain strings.
     */
    data class Mobile (
        val code: String? = null,
        val number: Long? = null,
        val country: String? = null
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            if (number == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(number)
            }
            dest.writeString(country)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Mobile> {
                override fun createFromParcel(parcel: Parcel): Mobile {
                    return Mobile(parcel)
                }

                override fun newArray(size: Int): Array<Mobile?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
