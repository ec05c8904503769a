/*
 * Reconstructs LoadSideMenuElements from a Parcel. It reads the category count and records, then
 * the design, and passes them to the constructor with the design first.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel

class LoadSideMenuElementsCreator : Parcelable.Creator<LoadSideMenuElements> {
    override fun newArray(size: Int): Array<LoadSideMenuElements?> {
        return kotlin.arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): LoadSideMenuElements {
        val count = parcel.readInt()
        val result = ArrayList<CustomCategoriesModel.CustomCategory>(count)
        var index = 0
        // All categories must be consumed before the design is read, because the design follows
        // the last category in the parcel.
        while (index != count) {
            result.add(CustomCategoriesModel.CustomCategory.CREATOR.createFromParcel(parcel))
            index++
        }
        val design = CustomCategoriesModel.CategoriesDesign.CREATOR.createFromParcel(parcel)
        return LoadSideMenuElements(design, result)
    }

}
