package app.productdetails

import android.os.Parcel
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator

/**
 * The product asked for was not found. Carries no data; one placeholder int is parcelled.
 */
object NotFoundState : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = ParcelCreator(14)
}
