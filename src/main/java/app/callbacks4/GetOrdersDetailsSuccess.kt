/*
 * Wraps fetched order details as a parcelable order action; parcelling is handed entirely to the
 * details object, so this wrapper writes nothing of its own.
 */
package app.callbacks4

import android.os.Parcel
import android.os.Parcelable
import app.data.ParcelCreator
import com.elmerio.models.OrderDetails

data class GetOrdersDetailsSuccess(val orderDetails: OrderDetails) : OrderAction(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(7)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        orderDetails.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

}
