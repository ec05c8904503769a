package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

/**
 * What the customer typed on the sign-in screen: a mobile number (with its dialing code and
 * country) or an e-mail, and later the verification code.
 */
class AuthModel(
    tabType: TabType = TabType.Mobile,
    email: String = "",
    phoneNum: String = "",
    country_key: String = "+966",
    country_iso: String = "SA",
    mobile_number: String = "",
    code: String = ""
) : Parcelable {
    var authType: TabType = tabType
    var email: String = email
    var mobile: String = phoneNum
    var countryKey: String = country_key
    var countryCode: String = country_iso
    /** The mobile number with its dialing code, as sent to the server. */
    var fullNumber: String = mobile_number
    var code: String = code

    enum class TabType { Mobile, Email }

    /** The channel a verification code is sent again through. */
    enum class ResendCodeType { sms, voice }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(authType.name)
        for (text in listOf(email, mobile, countryKey, countryCode, fullNumber, code)) dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthModel> {
        override fun createFromParcel(parcel: Parcel): AuthModel = AuthModel(
            TabType.valueOf(parcel.readString()!!), parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AuthModel?> = arrayOfNulls(size)
    }
}
