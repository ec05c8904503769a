/*
 * Models a special offer that Gson fills from JSON and that Android passes between components as a
 * Parcelable. SpecialOffer writes its strings directly and puts a 0/1 presence flag before the
 * nullable enum and each nested BuyOffers. BuyOffers flags and counts its own lists the same way.
 * Each createFromParcel must read fields in exactly the order writeToParcel wrote them. offerModel
 * then picks which BuyOffers applies from the offer type.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpecialOffer(
    val name: String? = null,
    val message: String? = null,
    @SerializedName("offer_type") val offerType: OfferType? = null,
    val buy: BuyOffers? = null,
    val get: BuyOffers? = null,
    @SerializedName("expiry_date") val expiryDate: String? = null,
) : Parcelable {
    /**
     * Serves as both the buy and get side of an offer; the JSON key "categories" fills tags.
     */
    data class BuyOffers(
        val legacyProducts: ArrayList<LegacyProduct>? = null,
        @SerializedName("categories") val tags: ArrayList<Tag>? = null,
        @SerializedName("discounts_table") val discountsTable: ArrayList<String>? = null,
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<BuyOffers> {
            override fun createFromParcel(parcel: Parcel): BuyOffers {
                return BuyOffers(
                    if (parcel.readInt() == 0) null else arrayListOf<LegacyProduct>().apply {
                        repeat(parcel.readInt()) {
                            // Elements are added as read, without a null check
                            @Suppress("UNCHECKED_CAST")
                            (this as ArrayList<LegacyProduct?>).add(
                                parcel.readParcelable(
                                    BuyOffers::class.java.classLoader
                                )
                            )
                        }
                    },
                    if (parcel.readInt() == 0) null else arrayListOf<Tag>().apply {
                        repeat(parcel.readInt()) {
                            add(
                                Tag.CREATOR.createFromParcel(parcel)
                            )
                        }
                    },
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<BuyOffers?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (legacyProducts == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Two products write 1, then 2, then the two parcelables.
                parcel.writeInt(legacyProducts.count())
                legacyProducts.forEach { parcel.writeParcelable(it, flags) }
            }
            if (tags == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tags.count())
                tags.forEach { it.writeToParcel(parcel, flags) }
            }
            // writeStringList stores a null list as length -1, which createStringArrayList reads
            // back as null, so no flag is needed here.
            parcel.writeStringList(discountsTable)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    enum class OfferType {
        /**
         * These names map the JSON strings to constants; Gson leaves an unmatched string as null,
         * which sends offerModel to get.
         */
        @SerializedName("percentage")
        Percentage,

        @SerializedName("fixed_amount")
        FixedAmount
    }

    companion object CREATOR : Parcelable.Creator<SpecialOffer> {
        override fun createFromParcel(parcel: Parcel): SpecialOffer {
            return SpecialOffer(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else OfferType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else BuyOffers.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BuyOffers.createFromParcel(parcel),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SpecialOffer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Order here is name, message, flagged type, flagged buy, flagged get, expiryDate; changing it
     * breaks createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(message)
        if (offerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(offerType.name)
        }
        if (buy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            buy.writeToParcel(parcel, flags)
        }
        if (get == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            get.writeToParcel(parcel, flags)
        }
        parcel.writeString(expiryDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Offers with a type use the "buy" model; untyped offers fall back to "get"
    internal val offerModel: BuyOffers?
        get() = when (offerType) {
            null -> get
            // The when over the enum has no else, so adding an OfferType constant won't compile
            // until it gets a branch here.
            OfferType.Percentage -> buy
            OfferType.FixedAmount -> buy
        }
}
