/*
 * Carries an optional list of offers as a navigation action, and compares, hashes and parcels by
 * that list alone.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator
import com.elmerio.models.OfferModel

class OnOffersSuccess(
    val offers: ArrayList<OfferModel>?
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnOffersSuccess) return false
        if (offers != other.offers) return false
        return true
    }
    /**
     * A null list hashes to 0, matching equals, which treats two null lists as equal.
     */
    override fun hashCode(): Int = offers?.hashCode() ?: 0
    override fun toString(): String  = "OnOffersSuccess(offers=$offers)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the size, then each offer.
        if (offers == null) {
            dest.writeInt(0)
            return
        }
        // For two offers this writes 1, then 2, then each offer's own parcel data. A null list
        // writes only 0.
        dest.writeInt(1)
        dest.writeInt(offers.size)
        for (offer in offers) {
            offer.writeToParcel(dest, flags)
        }
    }
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<OnOffersSuccess> =
            TypedParcelCreator<OnOffersSuccess>(12)
    }
}
