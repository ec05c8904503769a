/*
 * Order event carrying a message string; equality, hash and text form depend only on message, and
 * parceling uses its own creator.
 */
package app.callbacks4

import android.os.Parcel
import app.data.ParcelCreator

class OnDownloadInvoice(val message: String) : BaseOrderEvent() {
    /**
     * Overrides the base write without calling it, so the parcel holds only the message.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDownloadInvoice) return false

        if (message != other.message) return false

        return true
    }
    override fun hashCode(): Int {
        return message.hashCode()
    }
    override fun toString(): String {
        return "OnDownloadInvoice(message=$message)"
    }
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(10)
    }
}
