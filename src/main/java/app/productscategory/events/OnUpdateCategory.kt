/*
 * Navigation action carrying an updated StoreCategory. Its parcel holds only the category's own
 * parcel data, with no header. Reading it back goes through ParcelableCreators(7), which must read
 * that same layout.
 */
package app.productscategory.events

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.parcelable.ParcelableCreators
import com.elmerio.models.StoreCategory

data class OnUpdateCategory(
    val category: StoreCategory
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        category.writeToParcel(dest, flags)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnUpdateCategory> =
            ParcelableCreators(7) as Parcelable.Creator<OnUpdateCategory>
    }
}
