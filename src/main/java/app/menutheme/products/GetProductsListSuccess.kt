package app.menutheme.products

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.ProductsCategory
import parcel.ProductActionCreator

data class GetProductsListSuccess(val productsCategory: ProductsCategory?,val isCached:Boolean) : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    /**
     * Layout is a presence flag (0 or 1), then the category only when present, then isCached as 0
     * or 1; ProductActionCreator(16) must read the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val productsCategory = productsCategory
        if (productsCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            productsCategory.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isCached) 1 else 0)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductsListSuccess> =
            ProductActionCreator(16) as Parcelable.Creator<GetProductsListSuccess>

    }
}
