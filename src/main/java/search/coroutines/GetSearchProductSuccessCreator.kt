/*
 * Rebuilds GetSearchProductSuccess from a Parcel by reading back exactly what its writeToParcel
 * wrote, in the same order. First come the product count and products, then a null flag with an
 * optional filter count and filters, then the sort count and options. A mismatch in order or count
 * would misread every later field.
 */
package search.coroutines

import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductsCategory

class GetSearchProductSuccessCreator : Parcelable.Creator<GetSearchProductSuccess> {
    override fun createFromParcel(parcel: Parcel): GetSearchProductSuccess {
        val productCount = parcel.readInt()
        // Capacity is preset to the count read. The loop stops when the index equals the count, so
        // a count of 0 adds nothing.
        val products = ArrayList<BaseProduct>(productCount)
        var index = 0
        while (index != productCount) {
            // The Boolean from add is discarded; let only advances the index.
            index = products.add(BaseProduct.CREATOR.createFromParcel(parcel)).let { index + 1 }
        }
        // A leading 0 marks a null filter list
        val filters = if (parcel.readInt() == 0) {
            null
        } else {
            // Any non-zero flag means a list follows, so an empty list comes back empty, not null.
            val filterCount = parcel.readInt()
            val filterList = ArrayList<BaseModel.Filter>(filterCount)
            var i = 0
            while (i != filterCount) {
                i = filterList.add(BaseModel.Filter.CREATOR.createFromParcel(parcel)).let { i + 1 }
            }
            filterList
        }
        val sortCount = parcel.readInt()
        val sortOptions = ArrayList<ProductsCategory.SortOption>(sortCount)
        var sortIndex = 0
        while (sortIndex != sortCount) {
            sortIndex = sortOptions.add(ProductsCategory.SortOption.CREATOR.createFromParcel(parcel)).let { sortIndex + 1 }
        }
        return GetSearchProductSuccess(products, filters, sortOptions)
    }

    /**
     * Returns an array of nulls of the requested size, as Parcelable.Creator expects for array
     * unparceling.
     */
    override fun newArray(size: Int): Array<GetSearchProductSuccess?> {
        return arrayOfNulls(size)
    }
}
