/*
 * Carries the result of a login and passes it between Android components as a Parcel.
 * writeToParcel writes the case, token, refresh token and optional user in a fixed order, and
 * CREATOR reads them back in that same order. The JSON names on refreshToken and on the Case
 * constants let Gson map snake_case fields onto these members.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class LoginModel(
    val case: Case,
    var token: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    var user: User? = null
): BaseModel(), Parcelable {
    /**
     * Each constant's JSON value differs from its Kotlin name, and parcels store the Kotlin name
     * through name and valueOf, not the JSON value.
     */
    enum class Case {
        @SerializedName("new_customer")
        NewCustomer,
        @SerializedName("authenticated")
        Authenticated,
        @SerializedName("authenticated_mahly_app")
        AuthenticatedMahly,
        @SerializedName("authenticated_elmerio")
        AuthenticatedElmerio
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.case.name)
        dest.writeString(this.token)
        dest.writeString(this.refreshToken)
        // A 0/1 flag comes before the user so the reader knows whether the nested user fields
        // follow.
        if (this.user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.user!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Creator<LoginModel> {
        override fun createFromParcel(parcel: Parcel): LoginModel {
            return LoginModel(
                Case.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoginModel?> {
            return arrayOfNulls(size)
        }
    }
}
