/*
 * Carries fetched product details as a parcelable navigation action; parcelling is delegated to
 * the product, so this wrapper writes no fields of its own.
 */
package app.search.products

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.data.ParcelCreator
import com.elmerio.models.BaseProduct

data class GetProductDetailsSuccess(val productsDetails: BaseProduct) : BaseNavigationAction(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(3)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        productsDetails.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
