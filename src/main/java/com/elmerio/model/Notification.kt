package com.elmerio.model

import com.elmerio.model.components.ProductDetails
import kc.b_2

/**
 * Every field is nullable, so a payload missing any key still yields an instance.
 */
data class Notification(
        val id: Long? = null,
        val type: NotificationType? = null,
        @b_2("hex_icon")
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
            @b_2("reference_id")
            val referenceId: Int? = null)

    data class Campaign(
            val title: String? = null,
            val content: String? = null,
            @b_2("target_type")
            val targetType: TargetType? = null,
            @b_2("target_product")
            val targetProduct: ProductDetails? = null
    )

    /**
     * Each constant is matched by its lowercase annotated name, so a payload value like "order"
     * maps to Order; the Kotlin names themselves are not what the payload carries.
     */
    enum class Type { @b_2("order") Order, @b_2("comment") Comment, @b_2("rating") Rating, @b_2("campaign") Campaign}

    enum class TargetType { @b_2("target_buy_product") TargetBuyProduct, @b_2("target_buy_store") TargetBuyStore}

    data class Status (val name: String? = null)

}
