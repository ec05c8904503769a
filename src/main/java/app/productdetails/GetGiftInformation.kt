package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator
import com.elmerio.models.GiftModel

class GetGiftInformation(
    val giftModel: GiftModel?,
) : BaseNavigationAction() {
    /**
     * Describes the kinds of special objects contained in this Parcelable
     * instance's marshaled representation.
     *
     * @return 0, no special objects.
     */
    override fun describeContents(): Int = 0

    /**
     * Returns true if this object is the same as the object passed in, false otherwise.
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hash depend only on giftModel, so two actions with equal gifts compare
        // equal.
        if (this === other) return true
        if (other !is GetGiftInformation) return false

        if (giftModel != other.giftModel) return false

        return true
    }

    /**
     * Returns a hash value for the object. This is required whenever
     * [equals] is overridden.
     *
     * @see Object.hashCode
     */
    override fun hashCode(): Int = giftModel?.hashCode() ?: 0

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        return "GetGiftInformation(giftModel=$giftModel)"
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
        // A leading 1 or 0 flag marks whether a gift follows, so a null gift writes only one int;
        // the reader must check this flag before reading a gift.
        giftModel?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        /**
         * Creator used to rebuild this action from a [Parcel].
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetGiftInformation> =
            ParcelCreator(8) as Parcelable.Creator<GetGiftInformation>
    }
}
