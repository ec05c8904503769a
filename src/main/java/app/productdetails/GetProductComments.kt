package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator
import com.elmerio.models.Comment

class GetProductComments(
    val comments: ArrayList<Comment>,
) : BaseNavigationAction() {
    /**
     * Describes the kinds of special objects contained in this Parcelable
     * instance's marshaled representation.
     *
     * @return 0, no special objects.
     */
    override fun describeContents() = 0

    /**
     * Returns true if this object is the same as the object passed in, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetProductComments) return false

        // Lists compare element by element, so equal comments in the same order are equal.
        if (comments != other.comments) return false

        return true
    }

    /**
     * Returns a hash value for the object. This is required whenever
     * [equals] is overridden.
     *
     * @see Object.hashCode
     */
    override fun hashCode() = comments.hashCode()

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        return "GetProductComments(comments=$comments)"
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The size is written first so the reader knows how many comments follow; an empty list
        // writes just 0.
        dest.writeInt(comments.size)
        comments.forEach { comment: Comment ->
            comment.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * Creator used to rebuild this action from a [Parcel].
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductComments> =
            ParcelCreator(9) as Parcelable.Creator<GetProductComments>
    }
}
