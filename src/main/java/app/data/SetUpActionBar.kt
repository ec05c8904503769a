package app.data

import android.os.Parcel
import android.os.Parcelable
import parcel.IndexedCreator

data class SetUpActionBar(val screenName: ScreenName) : UiAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum constant's name is written, so renaming a ScreenName constant changes what is
        // parcelled.
        dest.writeString(screenName.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetUpActionBar> = IndexedCreator(26)
    }
}
