/*
 * Carries the cart returned after a coupon is added, with the coupon text, as a navigation action.
 * Both fields are non-null and drive equality, hashing and parcelling.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator
import com.elmerio.models.CartModel

class PostAddCouponSuccess(
    val cartItems: CartModel,
    val couponText: String
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostAddCouponSuccess) return false
        if (cartItems != other.cartItems) return false
        if (couponText != other.couponText) return false
        return true
    }
    override fun hashCode(): Int {
        // Folds the cart hash and then the coupon hash with the multiplier 31, so the order of the
        // fields matters.
        var result = cartItems.hashCode()
        result = 31 * result + couponText.hashCode()
        return result
    }
    override fun toString(): String  = "PostAddCouponSuccess(cartItems=$cartItems, couponText=$couponText)"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The cart writes its own parcel data first, and the coupon string follows it.
        cartItems.writeToParcel(dest, flags)
        dest.writeString(couponText)
    }
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PostAddCouponSuccess> =
            TypedParcelCreator<PostAddCouponSuccess>(17)
    }
}
