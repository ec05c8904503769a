/*
 * Navigation action carrying whether the phone is being updated. Its whole parcel form is one int,
 * which CREATOR reads back; EventParcelCreator's type 3 branch reads the same layout.
 */
package app.loading

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction

data class OpenEditProfileScreen(val isUpdatePhone: Boolean) : BaseNavigationAction(){

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0; CREATOR reads one int and treats any nonzero value as
        // true.
        dest.writeInt(if (isUpdatePhone) 1 else 0)
    }

    /**
     * Returning 0 declares no file descriptors among the contents.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<OpenEditProfileScreen> =
            object : Parcelable.Creator<OpenEditProfileScreen> {
                override fun createFromParcel(source: Parcel): OpenEditProfileScreen = OpenEditProfileScreen(source.readInt() != 0)
                override fun newArray(size: Int): Array<OpenEditProfileScreen?> = arrayOfNulls(size)
            }
    }

}
