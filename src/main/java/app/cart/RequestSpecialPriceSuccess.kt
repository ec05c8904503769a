/*
 * Carries a special price quote as a navigation action, and compares and hashes by the quote.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator
import com.elmerio.models.RequestPriceQuote

class RequestSpecialPriceSuccess(
    val quote: RequestPriceQuote
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestSpecialPriceSuccess) return false
        if (quote != other.quote) return false
        return true
    }
    /**
     * Uses the quote's hash directly, in line with equals comparing only the quote.
     */
    override fun hashCode(): Int = quote.hashCode()
    override fun toString(): String  = "RequestSpecialPriceSuccess(quote=$quote)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel is only the quote's own data, with nothing from this class added before or
        // after it.
        quote.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<RequestSpecialPriceSuccess> =
            TypedParcelCreator<RequestSpecialPriceSuccess>(19)
    }
}
