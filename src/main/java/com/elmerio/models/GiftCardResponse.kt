/*
 * Holds a gift card balance together with a wallet transaction record, and writes both to an
 * Android Parcel and reads them back in the same order: first the balance as a double, then the
 * transaction's own fields.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

data class GiftCardResponse(
    val balance: Double = 0.0,
    var data: Wallet.WalletTransactionData = Wallet.WalletTransactionData()
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel,flags: Int) = with(parcel) {
        writeDouble(balance)		// 1 balance of type Double
        // This is written inline with no presence marker, so data must be non-null. The reader
        // goes straight to the nested creator.
        data.writeToParcel(this, flags)		// 2 data of type com.elmerio.models.Wallet.WalletTransactionData
    }

    companion object CREATOR: Parcelable.Creator<GiftCardResponse> {
        override fun newArray(size: Int) = arrayOfNulls<GiftCardResponse>(size)
        override fun createFromParcel(parcel: Parcel) = GiftCardResponse (
               balance = parcel.readDouble(),		// 1 balance of type Double
                data = com.elmerio.models.Wallet.WalletTransactionData.CREATOR.createFromParcel(parcel)		// 2 data of type com.elmerio.models.Wallet.WalletTransactionData
            )
    }
}
