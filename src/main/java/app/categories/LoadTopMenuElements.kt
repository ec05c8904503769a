/*
 * Navigation action for top-menu categories with an optional unselected color and a side-menu
 * flag. It parcels the list as a count plus records, the nullable color as a presence int
 * optionally followed by a long, and the boolean as 1 or 0.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.CustomCategoriesModel

data class LoadTopMenuElements(
    val categories: ArrayList<CustomCategoriesModel.CustomCategory>,
    val unSelectedColor: Long?,
    val showSideMenu: Boolean
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categories.size)
        val iterator = categories.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.writeToParcel(parcel, flags)
        }
        // Null writes only 0, while a value such as 5 writes 1 then 5L, so the reader can tell
        // absence from any real long.
        if (unSelectedColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); parcel.writeLong(unSelectedColor)
        }
        // The boolean is stored as an int: true becomes 1 and false becomes 0.
        parcel.writeInt(if (showSideMenu) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadTopMenuElements> = LoadTopMenuElementsCreator()
    }
}
