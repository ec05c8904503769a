package app.productdetails

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator
import com.elmerio.models.BaseProduct

class GetProductDetails(
    val productDetails: BaseProduct,
    val trackProductViewed: Boolean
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
        if (other !is GetProductDetails) return false

        // Both fields take part in equality, so the same product with a different tracking flag is
        // a different action.
        if (productDetails != other.productDetails) return false
        if (trackProductViewed != other.trackProductViewed) return false

        return true
    }

    /**
     * Returns a hash value for the object. This is required whenever
     * [equals] is overridden.
     *
     * @see Object.hashCode
     */
    override fun hashCode(): Int {
        var result = productDetails.hashCode()
        // Standard 31-multiplier combination; for example a product hash of 5 with true (hash
        // 1231) gives 31*5+1231 = 1386.
        result = 31 * result + trackProductViewed.hashCode()
        return result
    }

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String {
        return "GetProductDetails(productDetails=$productDetails, trackProductViewed=$trackProductViewed)"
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
        // Order matters: the product is written before the flag, and Parcel has no field names, so
        // the reader must follow the same order.
        productDetails.writeToParcel(dest, flags)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (trackProductViewed) 1 else 0)
    }

    companion object {
        /**
         * Creator used to rebuild this action from a [Parcel].
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductDetails> =
            ParcelCreator(10) as Parcelable.Creator<GetProductDetails>
    }
}
