package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A special offer shown on products and in the cart (bank offers, buy X get Y, conditional
 * tiers...). The details travel through the parcel as one Serializable block.
 */
data class OfferModel(
    val id: Long? = null,
    val title: String? = null,
    val description: String? = null,
    val type: OfferType? = null,
    val details: OfferDetails? = null
) : Parcelable {

    enum class OfferType {
        @SerializedName("bank") Bank,
        @SerializedName("buy_x_get_y") BuyXGetY,
        @SerializedName("conditional") Conditional,
        @SerializedName("discount_table") DiscountTable,
        @SerializedName("fixed_amount") FixedAmount,
        @SerializedName("percentage") Percentage,
        @SerializedName("other") Other
    }

    enum class ConditionalOfferDiscountType {
        @SerializedName("fixed") Fixed,
        @SerializedName("free_product") FreeProduct,
        @SerializedName("percentage") Percentage,
        /** Not served: a placeholder step the cart adds to draw the progress towards a tier. */
        Progress
    }

    enum class OfferBasedOn {
        @SerializedName("price") Price,
        @SerializedName("quantity") Quantity
    }

    data class OfferDetails(
        var discounts: ArrayList<Discount>? = null,
        /** Epoch seconds. */
        @SerializedName("ends_at") val endsAt: Long? = null,
        val get: Get? = null,
        val targets: ArrayList<Long>? = null,
        @SerializedName("based_on") val basedOn: OfferBasedOn? = null,
        @SerializedName("show_price_after_discount") val showPriceAfterDiscount: Boolean? = null,
        /** A bank offer's discount (percent), the bank's logo and the payment methods it takes. */
        @SerializedName("discount_value") val discountValue: Double? = null,
        val logo: String? = null,
        val payments: ArrayList<String>? = null
    ) : Serializable {

        /** An offer without an end time never expires; otherwise it runs until endsAt. */
        fun isActive(): Boolean = endsAt == null || endsAt * 1000 > System.currentTimeMillis()

        data class Discount(
            val type: ConditionalOfferDiscountType? = null,
            val quantity: Int? = null,
            @SerializedName("min_spend") val minSpend: Int? = null,
            val percentage: Int? = null,
            val value: Double? = null
        ) : Serializable

        data class Get(
            val source: String? = null,
            @SerializedName("source_value") val sourceValue: ArrayList<Long>? = null
        ) : Serializable
    }

    private constructor(parcel: Parcel) : this(
        parcel.readValue(LOADER) as Long?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { OfferType.valueOf(it) },
        parcel.readSerializable() as OfferDetails?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(type?.name)
        dest.writeSerializable(details)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfferModel> {
        private val LOADER = OfferModel::class.java.classLoader
        override fun createFromParcel(parcel: Parcel): OfferModel = OfferModel(parcel)
        override fun newArray(size: Int): Array<OfferModel?> = arrayOfNulls(size)
    }
}
