/*
 * Rebuilds LoadTopMenuElements by reading fields in the order writeToParcel wrote them: category
 * count and records, then a presence int and optional long, then the side-menu int.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.CustomCategoriesModel

class LoadTopMenuElementsCreator : Parcelable.Creator<LoadTopMenuElements> {
    override fun newArray(size: Int): Array<LoadTopMenuElements?> {
        return kotlin.arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): LoadTopMenuElements {
        val count = parcel.readInt()
        val list = ArrayList<CustomCategoriesModel.CustomCategory>(count)
        var index = 0
        while (index != count) {
            list.add(CustomCategoriesModel.CustomCategory.CREATOR.createFromParcel(parcel))
            index++
        }
        // A 0 marker yields null and reads no long, and any other marker reads the following long.
        val boolFlag = if (parcel.readInt() == 0) null else parcel.readLong()
        // This final int is read only after the color, and any nonzero value counts as true.
        return LoadTopMenuElements(list, boolFlag, parcel.readInt() != 0)
    }

}
