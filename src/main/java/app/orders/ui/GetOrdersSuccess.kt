/*
 * Action that carries loaded orders as PagingData. OrdersViewModelCallback sends it for every type
 * other than 0, and FetchOrdersCoroutine reads it.
 */
package app.orders.ui

import androidx.paging.PagingData
import com.elmerio.models.Order
import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.data.ParcelCreator

data class GetOrdersSuccess(val orders: PagingData<Order>) : BaseNavigationAction() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The PagingData object itself is passed to writeValue, and reading back goes through
        // CREATOR.
        dest.writeValue(orders)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOrdersSuccess> = ParcelCreator(21) as Parcelable.Creator<GetOrdersSuccess>
    }
}
