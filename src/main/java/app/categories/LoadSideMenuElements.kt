/*
 * Navigation action pairing side-menu categories with their CategoriesDesign. It parcels the
 * categories as a count plus records and then the design, and LoadSideMenuElementsCreator must
 * read them in that same order.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.CustomCategoriesModel

data class LoadSideMenuElements(
    val design: CustomCategoriesModel.CategoriesDesign,
    val categories: ArrayList<CustomCategoriesModel.CustomCategory>
) : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    /**
     * Combines the categories hash and the design hash with factor 31, so equal field values give
     * equal hashes, matching data class equality.
     */
    override fun hashCode(): Int = categories.hashCode() * 31 + design.hashCode()

    override fun toString(): String = "LoadSideMenuElements(categories=$categories, design=$design)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categories.size)
        val iterator = categories.iterator()
        while (iterator.hasNext()) {
            val cur = iterator.next()

            cur.writeToParcel(parcel, flags)
        }
        // The design is written after the category list, the reverse of constructor order, and the
        // reader must follow that order.
        design.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadSideMenuElements> = LoadSideMenuElementsCreator()
    }

}
