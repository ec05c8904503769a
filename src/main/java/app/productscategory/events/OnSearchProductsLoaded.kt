/*
 * Navigation action carrying search results and their optional filters. It writes the product
 * count, then each product. After that comes 0 for null filters, or 1 followed by the filter count
 * and each filter. SearchProductsLoadedCreator reads the fields in that order.
 */
package app.productscategory.events

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import java.util.ArrayList

data class OnSearchProductsLoaded(
    val products: ArrayList<BaseProduct>,
    val filters: ArrayList<BaseModel.Filter>?
) : BaseNavigationAction() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(dest, flags)
        }
        // For example, two products with null filters write 2, product, product, 0. An empty
        // filter list writes 1, 0 instead, so null and empty remain distinct.
        val safeFilters = filters
        if (safeFilters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(safeFilters.size)
            for (filter in safeFilters) {
                filter.writeToParcel(dest, flags)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnSearchProductsLoaded> = SearchProductsLoadedCreator()
    }
}
