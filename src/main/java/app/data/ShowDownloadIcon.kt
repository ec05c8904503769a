/*
 * UI action toggling the download icon, parcelled as an int with 1 for true and 0 for false; when
 * reading, any value other than 1, such as 2 or -1, becomes false.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable

data class ShowDownloadIcon(val showDownloadIcon: Boolean) : UiAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showDownloadIcon) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowDownloadIcon> = object : Parcelable.Creator<ShowDownloadIcon> {
            override fun createFromParcel(source: Parcel) = ShowDownloadIcon(source.readInt() == 1)
            override fun newArray(size: Int) = arrayOfNulls<ShowDownloadIcon>(size)
        }
    }
}
