/*
 * Describes a notification as deserialised by Gson, with nested types for its kind, campaign and
 * status. @SerializedName maps snake_case JSON keys and lowercase enum strings onto these names,
 * and every field is nullable, so an absent key leaves null.
 */
package com.elmerio.model

import com.elmerio.model.components.ProductDetails
import com.google.gson.annotations.SerializedName

data class Notification(
        val id: Long? = null,
        val type: NotificationType? = null,
        @SerializedName("hex_icon")
        val hexIcon: Int? = null,
        val color: String? = null,
        val note: String? = null,
        val agoTime: String? = null,
        val status: Status? = null,
        val campaign: Campaign? = null
){

    data class NotificationType(
            val id: Long?,
            val name: Type?,
            @SerializedName("reference_id")
            val referenceId: Int? = null)

    data class Campaign(
            val title: String? = null,
            val content: String? = null,
            @SerializedName("target_type")
            val targetType: TargetType? = null,
            @SerializedName("target_product")
            val targetProduct: ProductDetails? = null
    )

    /**
     * Gson matches the lowercase strings shown, so "campaign" becomes Campaign; a string that
     * matches no constant deserialises to null.
     */
    enum class Type { @SerializedName("order") Order, @SerializedName("comment") Comment, @SerializedName("rating") Rating, @SerializedName("campaign") Campaign}

    enum class TargetType { @SerializedName("target_buy_product") TargetBuyProduct, @SerializedName("target_buy_store") TargetBuyStore}

    data class Status (val name: String? = null)

}
