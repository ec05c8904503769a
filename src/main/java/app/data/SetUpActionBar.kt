/*
 * UI action naming the screen whose action bar to set up, parcelled by enum constant name;
 * createFromParcel's valueOf throws if that name no longer matches a ScreenName constant.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable

data class SetUpActionBar(val screenName: ScreenName) : UiAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(screenName.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetUpActionBar> = object : Parcelable.Creator<SetUpActionBar> {
            override fun createFromParcel(source: Parcel) = SetUpActionBar(ScreenName.valueOf(source.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<SetUpActionBar>(size)
        }
    }
}
