/*
 * Models a purchase event (transaction id, currency, total value, line items, email and phone)
 * that Gson can map from JSON and that Android can pass through a Parcel. Parcelling writes the
 * fields in constructor order and puts an int flag (0 absent, 1 present) before each nullable
 * number, the nested model and the list. createFromParcel must read in exactly that order. The
 * details field holds another PurchaseEventModel, and each line item is parcelled by Item's own
 * write and create pair.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseEventModel(
    val details: PurchaseEventModel? = null,
    @SerializedName("transaction_id")
    val transactionID: String? = null,
    val currency: String? = null,
    val value: Double? = null,
    val items: List<Item>? = null,
    val email: String? = null,
    val phone: String? = null
) : Parcelable {
    data class Item(
        val id: String? = null,
        val name: String? = null,
        val price: Double? = null,
        val quantity: Int? = null,
        val currency: String? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            // A nullable Double cannot be written directly, so a presence flag comes first; for
            // example, price 9.5 writes 1 then 9.5, while null writes only 0.
            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(price)
            }
            if (quantity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(quantity)
            }
            parcel.writeString(currency)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // Reads back in the same order as writeToParcel; the price test uses == 0 and the
                // quantity test uses != 0, which are two forms of the same flag check.
                return Item(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested model's whole field sequence is written inline after its flag, so reading it
        // back calls CREATOR again for the inner object.
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
        parcel.writeString(transactionID)
        parcel.writeString(currency)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        // The list is written as a flag, a count and then each item's fields; for example, two
        // items write 1, 2, then the first item's fields, then the second's.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(email)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseEventModel> {
        override fun createFromParcel(parcel: Parcel): PurchaseEventModel {
            return PurchaseEventModel(
                if (parcel.readInt() == 0) null else CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else {
                    // The count is read first so the list can be presized and repeat consumes
                    // exactly that many items from the parcel.
                    val size = parcel.readInt()
                    val list = ArrayList<Item>(size)
                    repeat(size) { list.add(Item.CREATOR.createFromParcel(parcel)) }
                    list
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PurchaseEventModel?> {
            return arrayOfNulls(size)
        }
    }
}
