package search.coroutines

import app.blogs.BaseNavigationAction
import android.os.Parcel
import android.os.Parcelable
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductsCategory

/**
 * Search result payload passed as a navigation action; the parcel order of its three lists must
 * match GetSearchProductSuccessCreator.
 */
data class GetSearchProductSuccess(
    val products: ArrayList<BaseProduct>,
    val filters: ArrayList<BaseModel.Filter>?,
    val sortOption: ArrayList<ProductsCategory.SortOption>
) : BaseNavigationAction() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the size and returns it; that many products follow.
        val d = products.size.also { dest.writeInt(it) }
        var n = 0
        while (n < d) {
            products[n].writeToParcel(dest, flags)
            ++n
        }
        // A 0 here tells the creator that the filter list is null.
        if (filters == null) {
            dest.writeInt(0)
        } else {
            // Writes the non-null marker and the size, then the elements.
            val g = filters.size.also { dest.writeInt(1); dest.writeInt(it) }
            for (i in 0 until g) {
                filters[i].writeToParcel(dest, flags)
            }
        }
        val d2 = sortOption.size.also { dest.writeInt(it) }
        var n2 = 0
        while (n2 < d2) {
            sortOption[n2].writeToParcel(dest, flags)
            ++n2
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSearchProductSuccess> = GetSearchProductSuccessCreator()
    }
}
