package app.menutheme.products

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.BaseProduct
import parcel.ProductActionCreator

data class GetProductDetailsSuccess(val product: BaseProduct) : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    /**
     * Writes only the product, so the creator from ProductActionCreator(15) must read back exactly this
     * layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        product.writeToParcel(dest, flags)
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GetProductDetailsSuccess> =
            ProductActionCreator(15) as Parcelable.Creator<GetProductDetailsSuccess>

    }
}
