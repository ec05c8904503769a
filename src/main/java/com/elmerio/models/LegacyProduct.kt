/*
 * Holds a product as parsed from listing JSON and turns it into the BaseProduct the screens use.
 * toBaseProduct takes each Price's amount, maps thumbnail to image, hasSpecialPrice to isOnSale
 * and a null calories to 0.0, and lifts note, showRemainingQuantity and uploadFile out of
 * features. For example, a price with amount 50.0 and no calories yields price 50.0 and calories
 * 0.0. Fields it does not set keep BaseProduct's defaults, such as a null productId and an empty
 * selectedOptions. toBaseProductList converts each element of a page, in order, into a new
 * ArrayList.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A product as the listing endpoints serve it (prices as Price objects). Screens work with the
 * flat BaseProduct made by toBaseProduct; ProductDetails extends this with the details payload.
 */
open class LegacyProduct(
    var id: Long = 0,
    var type: String? = null,
    @SerializedName("is_available") var isAvailable: Boolean? = null,
    var sku: String? = null,
    var name: String? = null,
    var url: String? = null,
    var quantity: Int? = null,
    var price: Price? = null,
    @SerializedName("sale_price") var salePrice: Price? = null,
    @SerializedName("starting_price") var startingPrice: Price? = null,
    @SerializedName("regular_price") var regularPrice: Price? = null,
    var promotion: BaseProduct.Promotion? = null,
    var thumbnail: String? = null,
    var images: ArrayList<BaseProduct.Image>? = null,
    var favorite: BaseProduct.Favorite? = null,
    var rating: BaseProduct.Rating? = null,
    @SerializedName("has_special_price") var hasSpecialPrice: Boolean? = null,
    var calories: Double? = null,
    var features: BaseProduct.Features? = null,
    @SerializedName("discount_percent") var discountPercent: String? = null,
    @SerializedName("max_items_per_user") var maxItemsPerUser: Int? = null,
    @SerializedName("custom_fields") var customFields: ArrayList<CustomField>? = null,
    var description: String? = null
) : Parcelable {

    /** Flattens the listing fields; prices become their amounts and the thumbnail the image. */
    open fun toBaseProduct(): BaseProduct = BaseProduct(
        id = id,
        type = type,
        isAvailable = isAvailable,
        sku = sku,
        name = name,
        url = url,
        quantity = quantity,
        price = price?.amount,
        salePrice = salePrice?.amount,
        startingPrice = startingPrice?.amount,
        regularPrice = regularPrice?.amount,
        promotion = promotion,
        image = thumbnail,
        images = images,
        favorite = favorite,
        rating = rating,
        isOnSale = hasSpecialPrice,
        calories = calories ?: 0.0,
        features = features,
        discountPercent = discountPercent,
        maxItemsPerUser = maxItemsPerUser,
        note = features?.note,
        showRemainingQuantity = features?.showRemainingQuantity,
        uploadFile = features?.uploadFile,
        customFields = customFields,
        description = description
    )

    /**
     * id is written as a raw long. Every other field, strings included, goes through writeValue,
     * so createFromParcel reads them all with readValue and casts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The order of this list is the parcel layout; createFromParcel must read the same 22
        // values in the same order.
        for (value in listOf(
            type, isAvailable, sku, name, url, quantity, price, salePrice, startingPrice, regularPrice,
            promotion, thumbnail, images, favorite, rating, hasSpecialPrice, calories, features,
            discountPercent, maxItemsPerUser, customFields, description
        )) dest.writeValue(value)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR yields the static field Android looks up; LOADER resolves the
     * classes that writeValue tagged.
     */
    companion object CREATOR : Parcelable.Creator<LegacyProduct> {
        private val LOADER = LegacyProduct::class.java.classLoader

        /**
         * Always builds a LegacyProduct, reading by position in writeToParcel's order. The generic
         * list casts cannot check element types at run time.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LegacyProduct = LegacyProduct(
            parcel.readLong(),
            parcel.readValue(LOADER) as String?,
            parcel.readValue(LOADER) as Boolean?,
            parcel.readValue(LOADER) as String?,
            parcel.readValue(LOADER) as String?,
            parcel.readValue(LOADER) as String?,
            parcel.readValue(LOADER) as Int?,
            parcel.readValue(LOADER) as Price?,
            parcel.readValue(LOADER) as Price?,
            parcel.readValue(LOADER) as Price?,
            parcel.readValue(LOADER) as Price?,
            parcel.readValue(LOADER) as BaseProduct.Promotion?,
            parcel.readValue(LOADER) as String?,
            parcel.readValue(LOADER) as ArrayList<BaseProduct.Image>?,
            parcel.readValue(LOADER) as BaseProduct.Favorite?,
            parcel.readValue(LOADER) as BaseProduct.Rating?,
            parcel.readValue(LOADER) as Boolean?,
            parcel.readValue(LOADER) as Double?,
            parcel.readValue(LOADER) as BaseProduct.Features?,
            parcel.readValue(LOADER) as String?,
            parcel.readValue(LOADER) as Int?,
            parcel.readValue(LOADER) as ArrayList<CustomField>?,
            parcel.readValue(LOADER) as String?
        )

        override fun newArray(size: Int): Array<LegacyProduct?> = arrayOfNulls(size)
    }
}

/** Flattens a page of listing products for the screens. */
fun List<LegacyProduct>.toBaseProductList(): ArrayList<BaseProduct> = mapTo(ArrayList()) { it.toBaseProduct() }
