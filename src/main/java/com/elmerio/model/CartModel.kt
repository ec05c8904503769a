/*
 * Models a shopping cart as Gson reads it, with @SerializedName mapping the JSON's snake_case keys
 * onto properties. Every property is nullable and defaults to null or a fixed value, so a missing
 * key leaves that default in place. Each cart line (CartProduct) can be turned into a
 * ProductDetails or into a ProductModelForOptionSheet. Its option lists can be deep-copied, so
 * edits made on a copy do not reach the cart's own lists.
 */
package com.elmerio.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.elmerio.model.components.Product
import com.elmerio.model.components.ProductDetails
import com.elmerio.model.components.ProductModelForOptionSheet
import com.elmerio.model.components.ProductOption
import com.elmerio.model.components.order.Price
import java.lang.reflect.Type

data class CartModel(
    val items: ArrayList<CartProduct>? = null,
    @SerializedName("require_shipping")
    val requireShipping: Boolean? = null,
    @SerializedName("cart_total")
    val cartTotal: Price? = null,
    val coupon: Coupon? = null,
    @SerializedName("free_shipping")
    val freeShipping: FreeShipping? = null,
    @SerializedName("loyalty_program")
    val loyaltyProgram: LoyaltyProgram? = null
) {
    data class CartProduct(
        val id: Long? = null,
        @SerializedName("product_id")
        val productId: Long? = null,
        val url: String? = null,
        var quantity: Int? = null,
        val notes: String? = null,
        val name: String? = null,
        @SerializedName("active_advance")
        val activeAdvance: Boolean? = null,
        val skus: ArrayList<ProductDetails.Sku>? = ArrayList(),
        @SerializedName("regular_price")
        val regularPrice: Price? = null,
        val price: Price? = null,
        val image: String? = null,
        val type: String? = null,
        @SerializedName("hide_quantity")
        val hideQuantity: Boolean? = null,
        @SerializedName("sale_price")
        val salePrice: Price? = null,
        @SerializedName("has_special_price")
        val hasSpecialPrice: Boolean? = null,
        @SerializedName("max_items_per_user")
        val maxItemsPerUser: Int? = null,
        @SerializedName("weight_label")
        val weightLabel: String? = null,
        val features: Product.Features? = null,
        @SerializedName("discount_details")
        val discountDetails: DiscountDetails? = null,
        @SerializedName("uploaded_files")
        val uploadedFiles: ArrayList<ImageModel>? = null,

        val options: ArrayList<ProductOption>? = null,
        @SerializedName("selected_options")
        val selectedOptions: ArrayList<SelectedOption>? = null,
        @SerializedName("customized_sku_quantity")
        val customizedSkuQuantity: Boolean? = false,
        val productQuantity: Int? = null
    ) {
        // Builds a ProductDetails with exactly one image entry made from image, even when image is
        // null. It takes its id from productId, not the cart line id. Both availability flags are
        // set to true regardless of the cart data. skus is handed over as the same list instance,
        // not a copy.
        internal fun convertCartModelToProductDetails(): ProductDetails {
            val productDetails = ProductDetails()
            productDetails.images = ArrayList()
            productDetails.images!!.add(
                ProductDetails.Image(url = image, type = ProductDetails.ImageType.image)
            )
            productDetails.id = productId
            productDetails.name = name
            productDetails.regularPrice = regularPrice
            productDetails.salePrice = salePrice
            productDetails.isAvailable = true
            productDetails.skus = skus
            productDetails.isAvailableForProductDetails = true
            productDetails.hasSpecialPrice = hasSpecialPrice
            return productDetails
        }
        // Here id is the cart line id, not productId, and sku is always null;
        // the option sheet gets the cart's options and selected options as the same list
        // instances.
        internal fun convertCartModelToProductModel(): ProductModelForOptionSheet {
            return ProductModelForOptionSheet(
                id = id,
                name = name,
                options = options,
                selectedOptions = selectedOptions,
                features = features,
                skus = skus,
                notes = notes,
                hasSpecialPrice = hasSpecialPrice,
                regularPrice = regularPrice,
                salePrice = salePrice,
                quantity = quantity,
                sku = null,
                image = image,
                maxItemsPerUser = maxItemsPerUser,
                hideQuantity = hideQuantity,
                customizedSkuQuantity = customizedSkuQuantity,
                productQuantity = productQuantity
            )
        }

        // Deep copy through a JSON round trip
        internal fun copyOption(options: ArrayList<ProductOption>): ArrayList<ProductOption> {
            val json = Gson().toJson(options)
            // The TypeToken keeps the element type, which erasure would otherwise drop. Without
            // it, Gson would return a list of generic maps instead of ProductOption objects.
            val listType: Type = object : TypeToken<ArrayList<ProductOption>>() {}.type
            return Gson().fromJson(json.toString(), listType)
        }

        // Works the same way as copyOption, but for SelectedOption. java.util.ArrayList is the
        // same class as Kotlin's ArrayList, so callers can use either name. Each call builds new
        // Gson instances, so only the fields Gson serializes survive the copy.
        internal fun copySelectedOption(options:  ArrayList<SelectedOption>): java.util.ArrayList<SelectedOption> {
            val json = Gson().toJson(options)
            val listType: Type = object : TypeToken<ArrayList<SelectedOption>>() {}.type
            return Gson().fromJson(json.toString(), listType)
        }
    }

    /**
     * Per-line discount data as sent by the server; every field stays null when its key is absent.
     */
    data class DiscountDetails(
        @SerializedName("item_total_price")
        val itemTotalPrice: Price? = null,
        @SerializedName("special_price")
        val specialPrice: Price? = null,
        @SerializedName("is_free")
        val isFree: Boolean? = null,
        @SerializedName("has_free_items")
        val hasFreeItems: Boolean? = null,
        val name: String? = null
    )

    /**
     * name is a var, so it can be changed after parsing; type and value are read-only.
     */
    data class Coupon(
        var name: String? = null,
        val type: CouponType? = null,
        val value: Double? = null
    )

    /**
     * remainingToFreeShipping is kept alongside the hasFreeShipping flag; both are read straight
     * from the JSON.
     */
    data class FreeShipping(
        @SerializedName("remaining_to_free_shipping")
        val remainingToFreeShipping: Price? = null,
        @SerializedName("has_free_shipping")
        val hasFreeShipping: Boolean? = null
    )

    /**
     * Loyalty data for the cart: the points figure and an optional prize.
     */
    data class LoyaltyProgram(
        val points: Long? = null,
        val prize: Prize? = null
    )

    data class Prize(
        val id: Long? = null,
        val name: String? = null,
        @SerializedName("discount_amount")
        val discountAmount: Double? = null,
        val points: Long? = null
    )


    /**
     * Gson matches these constants by their exact names, so the JSON must send "fixed" or
     * "percentage". Any other string leaves Coupon.type null.
     */
    enum class CouponType {
        fixed,
        percentage
    }
}
