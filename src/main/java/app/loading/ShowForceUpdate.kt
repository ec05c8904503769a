/*
 * Navigation action carrying a single force-update flag, parcelled as one int. CREATOR reads it
 * back, as does EventParcelCreator's type 5 branch.
 */
package app.loading

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction

data class ShowForceUpdate(val showForceUpdate: Boolean) : BaseNavigationAction(){

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0; CREATOR reads one int and treats any nonzero value as
        // true.
        dest.writeInt(if (showForceUpdate) 1 else 0)
    }

    /**
     * Returning 0 declares that no file descriptors are written.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<ShowForceUpdate> =
            object : Parcelable.Creator<ShowForceUpdate> {
                override fun createFromParcel(source: Parcel): ShowForceUpdate = ShowForceUpdate(source.readInt() != 0)
                override fun newArray(size: Int): Array<ShowForceUpdate?> = arrayOfNulls(size)
            }
    }
}
