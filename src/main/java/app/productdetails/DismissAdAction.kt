package app.productdetails

import android.os.Parcel
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator

/**
 * Closes the ad shown on the product screen. Carries no data; one placeholder int is parcelled.
 */
object DismissAdAction : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = ParcelCreator(12)
}
