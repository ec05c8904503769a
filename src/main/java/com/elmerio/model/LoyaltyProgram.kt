/*
 * Describes a loyalty program as Gson reads it from JSON: the program itself, its customer, its
 * prizes with their item lists, and its point-earning actions. Every field is nullable with a null
 * default, so absent JSON keys leave nulls that callers must check.
 */
package com.elmerio.model

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class LoyaltyProgram(
    @SerializedName("loyalty_program_id")
    val loyaltyProgramID: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null,
    val status: Boolean? = null,
    val customer: User? = null,
    val prizes: ArrayList<Prize>? = null,
    val points: ArrayList<Point>? = null
) {
    /**
     * A prize with its point cost and the items it contains.
     */
    data class Prize(
        val id: Long? = null,
        val title: String? = null,
        val description: String? = null,
        val image: String? = null,
        @SerializedName("cost_points") val costPoints: Long? = null,
        val items: ArrayList<PrizeItem>? = null,
    )

    /**
     * costPoints is typed String here, while Prize reads the same JSON key as a Long.
     */
    data class PrizeItem(
        val id: Long? = null,
        val name: String? = null,
        val description: String? = null,
        val image: String? = null,
        @SerializedName("cost_points") val costPoints: String? = null,
        @SerializedName("product_id") val productID: Long? = null
    )

    data class Point(
        val id: Long? = null,
        val key: PointType? = null,
        val name: String? = null,
        val description: String? = null,
        val status: Boolean? = null,
        val points: Long? = null,
        val icon: Int? = null,
        val color: Long? = null,
        @SerializedName("is_completed") val isCompleted: Boolean? = null,
        @SerializedName("share_store_url") val shareStoreUrl: String? = null
    )

    /**
     * Gson maps each upper-case JSON value to a constant; an unknown value is read as null.
     */
    enum class PointType {
        @SerializedName(value = "AFFILIATE_LINK")
        AffiliateLink,

        @SerializedName(value = "COMPLETE_PERSONAL_INFORMATION")
        CompletePersonalInformation,

        @SerializedName(value = "BUY_FROM_STORE")
        BuyFormStore,

        @SerializedName(value = "RATING")
        Rating
    }
}
