/*
 * Carries a retrieved OrderDetails as a parcelable UiAction. Writing delegates to the order's own
 * writeToParcel, and reading back goes through the shared ParcelCreator with index 3.
 */
package app.payment.sheet

import android.os.Parcel
import android.os.Parcelable
import app.blogs.ParcelCreator
import app.data.UiAction
import com.elmerio.models.OrderDetails

data class OrderRetrievedEvent(
    val order: OrderDetails
) : UiAction() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderRetrievedEvent> = ParcelCreator(3) as Parcelable.Creator<OrderRetrievedEvent>
    }

    /**
     * Zero means the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The label printed differs from the class name.
     */
    override fun toString(): String = "OnOrderRetrieved(order=$order)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        order.writeToParcel(dest, flags)
    }
}
