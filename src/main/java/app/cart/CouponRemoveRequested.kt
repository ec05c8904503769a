package app.cart

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator

/**
 * Asks the cart screen to remove the applied coupon. Carries no data; one placeholder int is parcelled.
 */
object CouponRemoveRequested : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CouponRemoveRequested> = TypedParcelCreator(16)
}
