/*
 * Carries a parsed deep link (target kind, numeric or encoded id, checkout URL and flags) between
 * Android components as a Parcelable. writeToParcel and CREATOR share one fixed field order, so
 * any added, removed or reordered property must change in both.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class DeepLinking(
    var type: DeepLinkType,
    var id: Long = 0L,
    val checkoutUrl: String = "",
    var decodeId: String = "",
    val shouldCloseWebview: Boolean = false,
    val isAdjustLink: Boolean = false,
    val idType: DeepLinkIdType = DeepLinkIdType.None,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DeepLinking>{
        /**
         * Fields are read back in the order they are written. A null string fails on the !!, and a
         * name that is not in DeepLinkType or DeepLinkIdType makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = DeepLinking(
            DeepLinkType.valueOf(parcel.readString()!!),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            DeepLinkIdType.valueOf(parcel.readString()!!)
        )
        override fun newArray(size: Int) = Array<DeepLinking?>(size) { null }
    }
    enum class DeepLinkType { ProductDetails, Category, Checkout, RatingDetails, Page, Tags, Brand, Cart, Offers, None, ExternalPage, Blogs, BlogArticles, Order }
    enum class DeepLinkIdType { BeginLetter, ReadyId, HashedId,None }
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeLong(id)
        parcel.writeString(checkoutUrl)
        parcel.writeString(decodeId)
        // Booleans travel as ints, 1 or 0. Any nonzero int reads back as true.
        parcel.writeInt(if (shouldCloseWebview) 1 else 0)
        parcel.writeInt(if (isAdjustLink) 1 else 0)
        parcel.writeString(idType.name)
    }
}
