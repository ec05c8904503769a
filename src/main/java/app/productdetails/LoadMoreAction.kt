package app.productdetails

import android.os.Parcel
import app.blogs.BaseNavigationAction
import app.blogs.ParcelCreator

/**
 * Asks for the next page of comments. Carries no data; one placeholder int is parcelled.
 */
object LoadMoreAction : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR = ParcelCreator(17)
}
