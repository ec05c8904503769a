/*
 * Carries a list of search-result products as a parcelable navigation action.
 */
package app.search.products

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.data.ParcelCreator
import com.elmerio.models.BaseProduct

data class GetSearchProductSuccess(val products: ArrayList<BaseProduct>) : BaseNavigationAction(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Size first, then each product without a null marker
        writeInt(products.size)
        // An empty list writes only the count 0; a reader relies on that count to know how many
        // products follow.
        for (product in products) {
            product.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(4)
    }
}
