package app.data

import android.os.Parcel
import android.os.Parcelable
import parcel.IndexedCreator

data class SetTitle(val title: String) : UiAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the title is written, so reading it back must take exactly one string.
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetTitle> = IndexedCreator(25)
    }
}
