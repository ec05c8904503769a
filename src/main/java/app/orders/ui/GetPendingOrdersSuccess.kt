/*
 * Action that carries pending orders as PagingData. OrdersViewModelCallback sends it for type 0,
 * and FetchPendingOrdersCoroutine passes its data to secondAdapter.
 */
package app.orders.ui

import androidx.paging.PagingData
import com.elmerio.models.Order
import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.data.ParcelCreator

data class GetPendingOrdersSuccess(val pendingOrders: PagingData<Order>) : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The PagingData object itself is passed to writeValue, and reading back goes through
        // CREATOR.
        dest.writeValue(pendingOrders)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetPendingOrdersSuccess> = ParcelCreator(22) as Parcelable.Creator<GetPendingOrdersSuccess>
    }
}
