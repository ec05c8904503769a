/*
 * Marks a failed order options update as one shared navigation action with no fields.
 */
package app.cart

import android.os.Parcel
import android.os.Parcelable
import app.blogs.BaseNavigationAction
import app.models.TypedParcelCreator

object OnOrderOptionsUpdateFailed : BaseNavigationAction() {
    override fun describeContents(): Int = 0
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every reference to an object is the same instance, so this check fails only for other
        // types.
        if (other !is OnOrderOptionsUpdateFailed) return false
        return true
    }
    override fun hashCode(): Int = 444232542
    override fun toString(): String = "OnOrderOptionsUpdateFailed"
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds just this one int.
        dest.writeInt(1)
    }
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val CREATOR: Parcelable.Creator<OnOrderOptionsUpdateFailed> =
        TypedParcelCreator<OnOrderOptionsUpdateFailed>(14)
}
