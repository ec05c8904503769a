/*
 * Singleton navigation action whose whole parcel payload is the int 1. Its CREATOR is an
 * ActionParcelCreator built with 28.
 */
package app.loading

import android.os.Parcel
import android.os.Parcelable
import app.actions.ActionParcelCreator
import app.blogs.BaseNavigationAction

object SingletonParcelable : BaseNavigationAction() {
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * The cast is unchecked under erasure, so nothing verifies at runtime what that creator
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<SingletonParcelable> =
        ActionParcelCreator(28) as Parcelable.Creator<SingletonParcelable>
}
