/*
 * Navigation action carrying one flag. writeToParcel writes it as a single int, and CREATOR reads
 * exactly that int back; this is the same layout that EventParcelCreator's type 2 branch reads.
 */
package app.loading

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction

data class Logout(val isMenuTheme: Boolean) : BaseNavigationAction(){

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0; CREATOR treats any nonzero value as true.
        dest.writeInt(if (isMenuTheme) 1 else 0)
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<Logout> = object : Parcelable.Creator<Logout> {
            override fun createFromParcel(source: Parcel): Logout = Logout(source.readInt() != 0)
            override fun newArray(size: Int): Array<Logout?> = arrayOfNulls(size)
        }
    }
}
