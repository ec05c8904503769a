package parcel

import android.os.Parcel
import android.os.Parcelable
import app.menutheme.products.GetProductDetailsSuccess
import app.menutheme.products.GetProductsListSuccess
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductsCategory

/**
 * Shared creator of the menu theme's product actions; [kind] selects the class. Each case reads
 * what that class's writeToParcel wrote.
 */
class ProductActionCreator(private val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        15 -> GetProductDetailsSuccess(BaseProduct.createFromParcel(parcel))
        else -> GetProductsListSuccess(
            if (parcel.readInt() == 0) null else ProductsCategory.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        15 -> arrayOfNulls<GetProductDetailsSuccess>(size)
        else -> arrayOfNulls<GetProductsListSuccess>(size)
    } as Array<Any?>
}
