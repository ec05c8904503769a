package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator

/**
 * Action: Fired when the user successfully likes a comment on a product.
 */
 class LikeCommentSuccess(val commentId: Long) : BaseNavigationAction() {
    override fun describeContents() = 0

    /**
     * Returns true if this object is the same as the object passed in, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LikeCommentSuccess) return false

        // Only commentId is compared, so actions for the same comment are interchangeable.
        if (commentId != other.commentId) return false

        return true
    }

    /**
     * Returns a hash value for the object. This is required whenever
     * [equals] is overridden.
     *
     * @see Object.hashCode
     */
    override fun hashCode() = commentId.hashCode()

    /**
     * Returns a string representation of the object.
     */
    override fun toString() = "OnLikeCommentSuccess(commentId=$commentId)"

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLong(commentId)

    companion object {

        /**
         * Creator used to rebuild this action from a [Parcel].
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LikeCommentSuccess> =
            ParcelCreator(13) as Parcelable.Creator<LikeCommentSuccess>

    }
}
