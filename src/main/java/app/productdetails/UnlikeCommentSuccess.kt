/*
 * Navigation action carrying the id of a comment whose unlike succeeded, and only that Long is
 * written to a Parcel.
 */
package app.productdetails

import android.os.Parcel
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator

data class UnlikeCommentSuccess(val commentId: Long) : BaseNavigationAction() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.commentId)
    }

    override fun toString(): String {
        return "OnUnlikeCommentSuccess(commentId=$commentId)"
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(16)
    }
}
