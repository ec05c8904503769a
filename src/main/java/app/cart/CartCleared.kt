package app.cart

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator

/**
 * The cart was emptied. Carries no data; one placeholder int is parcelled.
 */
object CartCleared : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CartCleared> = TypedParcelCreator(18)
}
