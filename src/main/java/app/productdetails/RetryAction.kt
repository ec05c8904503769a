package app.productdetails

import android.os.Parcel
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator

/**
 * Asks the product screen to load again. Carries no data; one placeholder int is parcelled.
 */
object RetryAction : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = ParcelCreator(15)
}
