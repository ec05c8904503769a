/*
 * Rebuilds OnSearchProductsLoaded from a parcel in the order OnSearchProductsLoaded.writeToParcel
 * writes it. It reads the product count and products, then a flag, and, when the flag is set, the
 * filter count and filters. Any change to one side's layout must be mirrored in the other.
 */
package app.productscategory.events

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import java.util.ArrayList

class SearchProductsLoadedCreator : Parcelable.Creator<OnSearchProductsLoaded> {
    override fun createFromParcel(parcel: Parcel): OnSearchProductsLoaded {
        val productsSize = parcel.readInt()
        // The leading count sets both the list capacity and how many products are read. A count of
        // 0 gives an empty list.
        val products = ArrayList<BaseProduct>(productsSize).apply {
            repeat(productsSize) { add(BaseProduct.CREATOR.createFromParcel(parcel)) }
        }
        // Any non-zero flag means a filter count and filters follow. A 0 flag yields null filters,
        // not an empty list.
        val filters: ArrayList<BaseModel.Filter>? = if (parcel.readInt() != 0) {
            val filtersSize = parcel.readInt()
            ArrayList<BaseModel.Filter>(filtersSize).apply {
                repeat(filtersSize) { add(BaseModel.Filter.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        }
        return OnSearchProductsLoaded(products, filters)
    }
    /**
     * Used by the platform when unparcelling arrays; the returned slots start as null.
     */
    override fun newArray(size: Int): Array<OnSearchProductsLoaded?> = arrayOfNulls(size)
}
