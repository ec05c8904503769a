/*
 * Rebuilds LoadCustomCategories from a Parcel by reading the leading count and then that many
 * CustomCategory records through the category's own CREATOR.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel

class LoadCustomCategoriesCreator : Parcelable.Creator<LoadCustomCategories> {
    override fun newArray(size: Int): Array<LoadCustomCategories?> {
        return kotlin.arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): LoadCustomCategories {
        val count = parcel.readInt()
        // Sizing the list to count up front avoids regrowth, and a count of 0 yields an empty
        // list.
        val result = ArrayList<CustomCategoriesModel.CustomCategory>(count)
        var index = 0
        // Each pass consumes one category record, so the loop needs the non-negative count that
        // writeToParcel wrote.
        while (index != count) {
            result.add(CustomCategoriesModel.CustomCategory.CREATOR.createFromParcel(parcel))
            index++
        }
        return LoadCustomCategories(result)
    }

}
