/*
 * Stateless marker state for a successfully added comment. It writes the int 1 and gets its
 * creator from ParcelCreator kind 29.
 */
package app.blogarticle.state

import android.os.Parcel
import android.os.Parcelable
import app.data.ParcelCreator

data object BlogCommentAddedSuccess : BlogArticleState() {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<BlogCommentAddedSuccess> =
        ParcelCreator(29) as Parcelable.Creator<BlogCommentAddedSuccess>

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
}
