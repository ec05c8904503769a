/*
 * Stateless network-failure state. It writes one int, which ParcelCreatorDispatcher kind 2 reads
 * and discards before returning this object.
 */
package app.blogarticle.state

import android.os.Parcel
import android.os.Parcelable

data object OnNetworkError : BlogArticleState() {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<OnNetworkError> =
        ParcelCreatorDispatcher(2) as Parcelable.Creator<OnNetworkError>

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeInt(1) }
}
