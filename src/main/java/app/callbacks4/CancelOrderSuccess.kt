/*
 * Carries a cancel-order success message as a parcelable order action, and only the message string
 * is written to the parcel.
 */
package app.callbacks4

import android.os.Parcel
import android.os.Parcelable
import app.data.ParcelCreator

data class CancelOrderSuccess(val message: String) : OrderAction(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(5)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(message)
    }

    override fun describeContents() = 0
}
