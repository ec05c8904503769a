/*
 * Stateless marker state for a successful unlike. It writes the int 1 to the parcel and gets its
 * creator from ParcelCreator kind 28.
 */
package app.blogarticle.state

import android.os.Parcel
import android.os.Parcelable
import app.data.ParcelCreator

data object BlogArticleUnlikeSuccess : BlogArticleState() {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<BlogArticleUnlikeSuccess> =
        ParcelCreator(28) as Parcelable.Creator<BlogArticleUnlikeSuccess>

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
}
