/*
 * Parcelable base for order UI actions: it writes one int to the parcel and exposes a shared
 * creator.
 */
package app.callbacks4

import android.os.Parcel
import app.data.ParcelCreator
import app.data.UiAction

open class BaseOrderEvent : UiAction() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(9)
    }
}
