/*
 * Models a product as Gson reads it, mapping snake_case JSON keys through SerializedName, and adds
 * cart state in the class body. convertProductModelToProductDetails copies the listing fields into
 * a new ProductDetails and turns the single thumbnail into a one-image list. The nested types hold
 * favorite status and per-product feature flags.
 */
package com.elmerio.model.components

import com.google.gson.annotations.SerializedName
import com.elmerio.model.components.order.Price
import com.elmerio.model.components.order.Promotion

open class Product (

    var id: Long? = null,
    val type: String? = null,
    var promotion: Promotion? =null,

    @SerializedName("is_available")
    var isAvailableForProductDetails : Boolean? = null,
    var isAvailable:Boolean? = null,
    val sku: String? = null,
    var name: String? = null,

    @SerializedName("sale_price")
    var salePrice: Price? = null,
    val currency: String? = null,
    var url: String? = null,
    val thumbnail: String? = null,

    @SerializedName("has_special_price")
    var hasSpecialPrice: Boolean? = null,

    @SerializedName("regular_price")
    var regularPrice: Price? = null,

    @SerializedName("starting_price")
    var startingPrice: Price? = null,
    var calories: Double? = null,
    var favorite: Favorite? = null,
    val features: Features? = null
) {

    /**
     * Cart-only selection state; it starts unselected.
     */
    var isSelectedInCart = false
    /**
     * Cart quantity; it starts at 1 but is nullable.
     */
    var quantityInCart : Int? = 1


    /**
     * Fields not copied here, such as sku, type, features, calories and favorite, are left unset
     * on the new ProductDetails.
     */
    internal fun convertProductModelToProductDetails(): ProductDetails {
        val productDetails = ProductDetails()
        productDetails.id = this.id
        productDetails.images = ArrayList()
        // images is assigned a new list just above, so the !! cannot fail here.
        productDetails.images!!.add(ProductDetails.Image( url = this.thumbnail , type = ProductDetails.ImageType.image))
        productDetails.name = this.name
        productDetails.url = this.url
        productDetails.promotion = this.promotion
        productDetails.regularPrice = this.regularPrice
        productDetails.salePrice = this.salePrice
        productDetails.isAvailable = this.isAvailable
        // Either flag being true is enough, and null counts as false. For example, null and true
        // gives true, while null and null gives false.
        productDetails.isAvailableForProductDetails = (this.isAvailableForProductDetails == true || this.isAvailable == true)
        productDetails.hasSpecialPrice = this.hasSpecialPrice
        return productDetails
    }

    data class Favorite(
        var status: Boolean? = null
    )

    /**
     * quickBuy, showRemainingQuantity and buyAsGift default to false, and the other flags default
     * to null.
     */
    data class Features(

        @SerializedName("show_you_may_like")
        val showYouMayLike: Boolean? = null,

        @SerializedName("show_rating")
        val showRating: Boolean? = null,

        @SerializedName("quick-buy")
        val quickBuy: Boolean? = false,

        @SerializedName("availability_notify")
        val availabilityNotify: AvailabilityNotify? = null,

        @SerializedName("show_remaining_quantity")
        val showRemainingQuantity: Boolean? = false,

        @SerializedName("buy_as_gift")
        val buyAsGift: Boolean? = false,

        @SerializedName("upload_file")
        val uploadFile: Boolean? = null,

        val note: Boolean? = null
    )

    data class AvailabilityNotify(
        val email: Boolean? = null,
        val sms: Boolean? = null,
        val mobile: Boolean? = null
    ){
         /**
          * Because it is declared in the body, productId is left out of the generated equals,
          * hashCode and toString, and it stays 0 until set.
          */
         var productId : Long = 0
    }

}
