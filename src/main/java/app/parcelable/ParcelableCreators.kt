package app.parcelable

import android.os.Parcel
import android.os.Parcelable
import app.productscategory.events.OnProductsLoaded
import app.productscategory.events.OnUpdateCategory
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreCategory

/**
 * One creator shared by the products-category actions; the index picks the class: 6 rebuilds
 * OnProductsLoaded, 7 OnUpdateCategory, each reading back what its writeToParcel wrote.
 */
class ParcelableCreators(private val index: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (index) {
        6 -> OnProductsLoaded(ProductsCategory.CREATOR.createFromParcel(parcel))
        else -> OnUpdateCategory(StoreCategory.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<Any?> = when (index) {
        6 -> arrayOfNulls<OnProductsLoaded>(size)
        else -> arrayOfNulls<OnUpdateCategory>(size)
    } as Array<Any?>
}
