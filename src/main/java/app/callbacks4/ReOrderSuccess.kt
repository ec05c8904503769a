/*
 * Carries a reorder success message and its cart id as a parcelable order action.
 */
package app.callbacks4

import android.os.Parcel
import android.os.Parcelable
import app.data.ParcelCreator

data class ReOrderSuccess(
    val message: String,
    val cartId: Long
) : OrderAction(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(8)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The message is written first and the cartId second; any reader of this parcel must use
        // the same order.
        writeString(message)
        writeLong(cartId)
    }

    override fun describeContents() = 0
}
