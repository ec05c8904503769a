/*
 * State carrying a share message. The message is the only parcelled value, and
 * ParcelCreatorDispatcher kind 3 reads it back, throwing if it comes back null.
 */
package app.blogarticle.state

import android.os.Parcel
import android.os.Parcelable

data class OnShareArticle(
    val message:String
) : BlogArticleState() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(message) }



    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnShareArticle> =
            ParcelCreatorDispatcher(3) as Parcelable.Creator<OnShareArticle>
    }
}
