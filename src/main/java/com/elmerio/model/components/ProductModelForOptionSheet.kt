/*
 * Describes a product as shown on an option sheet, with snake_case JSON keys mapped to properties
 * through SerializedName. The only mutable field is quantity, and copyOption gives callers option
 * lists that share no objects with the source.
 */
package com.elmerio.model.components

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.elmerio.model.SelectedOption
import com.elmerio.model.components.order.Price

import java.util.ArrayList

/**
 * Gson builds this class without calling its constructor, so a key missing from the JSON leaves
 * skus and customizedSkuQuantity null instead of their Kotlin defaults.
 */
data class ProductModelForOptionSheet(
    val id: Long?,
    val name: String?,
    val options: ArrayList<ProductOption>?,
    @SerializedName("selected_options")
    val selectedOptions: ArrayList<SelectedOption>?,
    val features: Product.Features?,
    val skus: ArrayList<ProductDetails.Sku>? = ArrayList(),
    val notes: String?,
    @SerializedName("has_special_price")
    val hasSpecialPrice: Boolean?,
    @SerializedName("regular_price")
    val regularPrice: Price?,
    @SerializedName("sale_price")
    val salePrice: Price?,
    var quantity: Int?,
    val sku: String?,
    val image: String?,
    @SerializedName("max_items_per_user")
    val maxItemsPerUser: Int?,
    @SerializedName("hide_quantity")
    val hideQuantity: Boolean?,
    @SerializedName("customized_sku_quantity")
    val customizedSkuQuantity: Boolean? = false,
    val productQuantity : Int? = null
) {
    // Deep copy through a JSON round trip
    internal fun copyOption(options: ArrayList<ProductOption>): ArrayList<ProductOption> {
        val json = Gson().toJson(options)
        // The anonymous TypeToken subclass keeps the generic element type through erasure, so Gson
        // builds ProductOption objects instead of plain maps.
        val listType = object : TypeToken<ArrayList<ProductOption>?>() {}.type

        // An empty list round-trips as "[]" and comes back as a new empty ArrayList.
        return Gson().fromJson(json.toString(), listType)
    }
}
