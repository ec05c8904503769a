/*
 * Navigation action holding custom categories to load. writeToParcel emits the count and then each
 * category, and LoadCustomCategoriesCreator reads them back in that order.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.CustomCategoriesModel

data class LoadCustomCategories(
    val categories: ArrayList<CustomCategoriesModel.CustomCategory>
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: two categories write 2, then the first category, then the second, and the
        // creator loops exactly twice.
        parcel.writeInt(categories.size)
        val iterator = categories.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadCustomCategories> = LoadCustomCategoriesCreator()
    }
}
