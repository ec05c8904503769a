/*
 * Navigation action carrying a loaded CustomCategoriesModel through a Parcel. Writing delegates
 * entirely to the model, and reading uses the ParcelCreator built with 23.
 */
package app.categories

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.parcel.ParcelCreator
import com.elmerio.models.CustomCategoriesModel

data class CustomCategoriesSuccess(
    val categoriesModel: CustomCategoriesModel
) : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    /**
     * The printed name differs from the class name, so logs show GetCustomCategoriesSuccess.
     */
    override fun toString(): String = "GetCustomCategoriesSuccess(categoriesModel=$categoriesModel)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the model is written, so the creator must read exactly one CustomCategoriesModel in
        // this layout.
        categoriesModel.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomCategoriesSuccess> = ParcelCreator(23)
    }
}
