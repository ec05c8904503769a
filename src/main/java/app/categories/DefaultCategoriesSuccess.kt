/*
 * Navigation action carrying the default store categories. It flattens them into a Parcel as a
 * count followed by each StoreCategory in list order, and the ParcelCreator built with 24 reads
 * them back.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.parcel.ParcelCreator
import com.elmerio.models.StoreCategory

data class DefaultCategoriesSuccess(
    val categories: ArrayList<StoreCategory>
) : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun toString(): String = "GetDefaultCategoriesSuccess(categories=$categories)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so a reader knows how many categories follow, and an empty list
        // writes just 0.
        parcel.writeInt(categories.size)
        val iterator = categories.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultCategoriesSuccess> = ParcelCreator(24)
    }

}
