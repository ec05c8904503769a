/*
 * Holds a product read through Gson's SerializedName keys and converts it on demand. toProduct
 * copies the fields by name into a LegacyProduct, and toBaseProduct goes through that
 * LegacyProduct instead of mapping on its own. Nothing is cached, so each call builds new objects.
 */
package com.elmerio.models

import com.google.gson.annotations.SerializedName

/**
 * A product as the newer list endpoints (categories, offers, search) serve it. The screens take
 * it as a BaseProduct; the older code paths take it as a LegacyProduct.
 */
data class Product(
    val id: Long = 0,
    val type: String? = null,
    val name: String? = null,
    val url: String? = null,
    val sku: String? = null,
    val thumbnail: String? = null,
    val quantity: Int? = null,
    @SerializedName("is_available") val isAvailable: Boolean? = null,
    val price: Price? = null,
    @SerializedName("sale_price") val salePrice: Price? = null,
    @SerializedName("regular_price") val regularPrice: Price? = null,
    @SerializedName("starting_price") val startingPrice: Price? = null,
    @SerializedName("has_special_price") val hasSpecialPrice: Boolean? = null,
    @SerializedName("discount_percent") val discountPercent: String? = null,
    val promotion: BaseProduct.Promotion? = null,
    val images: ArrayList<BaseProduct.Image>? = null,
    val favorite: BaseProduct.Favorite? = null,
    val rating: BaseProduct.Rating? = null,
    val features: BaseProduct.Features? = null
) {
    /**
     * Named arguments make the order of parameters irrelevant, but a field added to Product is not
     * carried over unless it is also listed here. id is passed as is, so a product served without
     * one arrives as 0.
     */
    fun toProduct(): LegacyProduct = LegacyProduct(
        id = id, type = type, isAvailable = isAvailable, sku = sku, name = name, url = url,
        quantity = quantity, price = price, salePrice = salePrice, startingPrice = startingPrice,
        regularPrice = regularPrice, promotion = promotion, thumbnail = thumbnail, images = images,
        favorite = favorite, rating = rating, hasSpecialPrice = hasSpecialPrice, features = features,
        discountPercent = discountPercent
    )

    /**
     * Built from toProduct, so it holds only what that mapping copies.
     */
    fun toBaseProduct(): BaseProduct = toProduct().toBaseProduct()
}
