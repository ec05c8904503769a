/*
 * Stateless marker state for a successful like. It writes the int 1 to the parcel and gets its
 * creator from ParcelCreator kind 27.
 */
package app.blogarticle.state

import android.os.Parcel
import android.os.Parcelable
import app.data.ParcelCreator

data object BlogArticleLikeSuccess : BlogArticleState() {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<BlogArticleLikeSuccess> =
        ParcelCreator(27) as Parcelable.Creator<BlogArticleLikeSuccess>

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
}
