/*
 * Navigation action carrying a loaded ProductsCategory. Its parcel holds only the category's own
 * parcel data, with no header. Reading it back goes through ParcelableCreators(6), which must read
 * that same layout.
 */
package app.productscategory.events

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.parcelable.ParcelableCreators
import com.elmerio.models.ProductsCategory

data class OnProductsLoaded(
    val productsCategory: ProductsCategory
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        productsCategory.writeToParcel(dest, flags)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OnProductsLoaded> =
            ParcelableCreators(6) as Parcelable.Creator<OnProductsLoaded>
    }
}
