/*
 * UI action carrying a screen title, parcelled as a single string; reading a parcel whose string
 * is null throws because of the non-null assertion in createFromParcel.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable

data class SetTitle(val title: String) : UiAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetTitle> = object : Parcelable.Creator<SetTitle> {
            override fun createFromParcel(source: Parcel) = SetTitle(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<SetTitle>(size)
        }
    }
}
