/*
 * Navigation action carrying search results (products, optional filters and sort options) that can
 * be written to a Parcel and rebuilt by GetSearchProductSuccessCreator. writeToParcel writes each
 * list as a count followed by its items. The filter list gets a leading 0/1 flag so that null
 * survives the round trip. The creator must read in exactly this order.
 */
package search.coroutines

import app.blogs.BaseNavigationAction
import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductsCategory

data class GetSearchProductSuccess(
    val products: ArrayList<BaseProduct>,
    val filters: ArrayList<BaseModel.Filter>?,
    val sortOption: ArrayList<ProductsCategory.SortOption>
) : BaseNavigationAction() {

    /**
     * No file descriptors are written, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val productCount = products.size.also { dest.writeInt(it) }
        var index = 0
        while (index < productCount) {
            products[index].writeToParcel(dest, flags)
            ++index
        }
        // Null filters write only the 0 flag. A non-null list, even an empty one, writes 1 and
        // then its count. For example, two filters give 1, 2 and then both items.
        if (filters == null) {
            dest.writeInt(0)
        } else {
            val filterCount = filters.size.also { dest.writeInt(1); dest.writeInt(it) }
            for (i in 0 until filterCount) {
                filters[i].writeToParcel(dest, flags)
            }
        }
        val sortCount = sortOption.size.also { dest.writeInt(it) }
        var sortIndex = 0
        while (sortIndex < sortCount) {
            sortOption[sortIndex].writeToParcel(dest, flags)
            ++sortIndex
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetSearchProductSuccess> = GetSearchProductSuccessCreator()
    }
}
