/*
 * Gson model of a promotion whose buy and get sides share the BuyOffers shape; getOfferModel
 * chooses which side applies from offerType.
 */
package com.elmerio.model.components

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SpecialOffer(
    val name: String? = null,
    val message: String? = null,
    @SerializedName("offer_type")
    val offerType: OfferType? = null,
    val buy: BuyOffers? = null,
    val get: BuyOffers? = null
) {

    // Without an offer type the "get" side is used; both known types use "buy".
    internal fun getOfferModel(): BuyOffers? {
        return when (offerType) {
            OfferType.Percentage -> buy
            null -> get
            OfferType.FixedAmount -> buy
        }
    }

    /**
     * Under Gson, an offer_type outside these two names leaves offerType null, so getOfferModel
     * falls back to get.
     */
    enum class OfferType {
        @SerializedName("percentage")
        Percentage,

        @SerializedName("fixed_amount")
        FixedAmount
    }

    /**
     * tags is read from the JSON key categories.
     */
    data class BuyOffers(
        val products: ArrayList<Product>? = null,
        @SerializedName("categories")
        val tags: ArrayList<Tag>? = null,
        @SerializedName("discounts_table")
        val discountsTable: ArrayList<String>? = null
    )

}
