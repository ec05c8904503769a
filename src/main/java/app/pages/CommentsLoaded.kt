package app.pages

import android.os.Parcel
import android.os.Parcelable
import app.blogarticle.state.BlogArticleState
import app.blogarticle.state.ParcelCreatorDispatcher
import com.elmerio.models.Comment

/** A further page of article comments; written as a count then the items, read by kind 4. */
data class CommentsLoaded(val comments: ArrayList<Comment>) : BlogArticleState() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(comments.size)
        comments.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CommentsLoaded> =
            ParcelCreatorDispatcher(4) as Parcelable.Creator<CommentsLoaded>
    }
}
