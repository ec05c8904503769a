package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The store's loyalty programme: the prizes points can be exchanged for and the ways (points)
 * to earn them. It travels between screens whole, so every part is Serializable (PrizeItem is
 * also Parcelable).
 */
data class LoyaltyProgram(
    @SerializedName("loyalty_program_id")
    val loyaltyProgramID: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null,
    val status: Boolean? = null,
    val prizes: ArrayList<Prize>? = null,
    val points: ArrayList<Point>? = null
) : Serializable {

    /** A group of prizes of one type; the screen adds an "all" group with id -1. */
    data class Prize(
        val id: Long? = null,
        val title: String? = null,
        val type: PrizeType? = null,
        val items: ArrayList<PrizeItem>? = null
    ) : Serializable

    enum class PrizeType {
        All,
        @SerializedName("free_shipping") FreeShipping,
        @SerializedName("free_product") FreeProduct,
        @SerializedName("coupon_discount") CouponDiscount
    }

    /** What a prize gives; a free product prize opens the product. */
    enum class Key {
        @SerializedName("free_product") FreeProduct,
        @SerializedName("free_shipping") FreeShipping,
        @SerializedName("coupon_discount") CouponDiscount
    }

    /** One prize the customer can exchange points for. */
    data class PrizeItem(
        val id: Long? = null,
        val name: String? = null,
        val description: String? = null,
        val image: String? = null,
        val key: Key? = null,
        @SerializedName("cost_points") val costPoints: Long? = null,
        @SerializedName("product_id") val productID: Long? = null,
        val features: BaseProduct.Features? = null,
        @SerializedName("order_minimum_amount") val orderMinimumAmount: String? = null,
        @SerializedName("coupon_maximum_amount") val couponMaximumAmount: String? = null,
        @SerializedName("included_category_ids") val includedCategoryIds: ArrayList<Long>? = null,
        @SerializedName("excluded_category_ids") val excludedCategoryIds: ArrayList<Long>? = null,
        @SerializedName("included_brand_ids") val includedBrandIds: ArrayList<Long>? = null,
        @SerializedName("excluded_brand_ids") val excludedBrandIds: ArrayList<Long>? = null,
        @SerializedName("included_product_ids") val includedProductIds: ArrayList<Long>? = null,
        @SerializedName("excluded_product_ids") val excludedProductIds: ArrayList<Long>? = null
    ) : Parcelable, Serializable {

        /** Filled after the prize's product was looked up; null while unknown. */
        var isProductAvailable: Boolean? = null

        /** The prize's title for display; the currency flag is kept for the amounts in it. */
        fun getPrizeName(isSarSymbolEnabled: Boolean): String? = name

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(
                arrayListOf<Any?>(
                    id, name, description, image, key, costPoints, productID, features, orderMinimumAmount,
                    couponMaximumAmount, includedCategoryIds, excludedCategoryIds, includedBrandIds,
                    excludedBrandIds, includedProductIds, excludedProductIds, isProductAvailable
                )
            )
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PrizeItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): PrizeItem {
                val v = parcel.readSerializable() as ArrayList<Any?>
                return PrizeItem(
                    v[0] as Long?, v[1] as String?, v[2] as String?, v[3] as String?, v[4] as Key?,
                    v[5] as Long?, v[6] as Long?, v[7] as BaseProduct.Features?, v[8] as String?,
                    v[9] as String?, v[10] as ArrayList<Long>?, v[11] as ArrayList<Long>?,
                    v[12] as ArrayList<Long>?, v[13] as ArrayList<Long>?, v[14] as ArrayList<Long>?,
                    v[15] as ArrayList<Long>?
                ).apply { isProductAvailable = v[16] as Boolean? }
            }

            override fun newArray(size: Int): Array<PrizeItem?> = arrayOfNulls(size)
        }
    }

    /** A way to earn points, e.g. completing the profile or ordering from the app. */
    data class Point(
        val id: Long? = null,
        val key: PointType? = null,
        val type: PointTypeValue? = null,
        val name: String? = null,
        val description: String? = null,
        val status: Boolean? = null,
        val points: Long? = null,
        val icon: Int? = null,
        val color: Long? = null,
        @SerializedName("is_completed") val isCompleted: Boolean? = null,
        @SerializedName("share_store_url") val shareStoreUrl: String? = null,
        val steps: ArrayList<Step>? = null,
        val conditions: ArrayList<Condition>? = null,
        /** Point-of-sale branches where the point can also be earned. */
        val branches: ArrayList<PosBranch>? = null
    ) : Serializable {

        /** The conditions by points, ascending; the first is the cheapest way to earn. */
        val sortedConditions: List<Condition>
            get() = (conditions ?: arrayListOf()).sortedWith(LoyaltyProgramPointGetSortedConditionsInlinedSortedByClosure())

        // Worked out once by initializeComputedFields, before the points reach the screen.
        @Transient var conditionItem: Condition? = null
        @Transient var isCustomizable: Boolean = false
        @Transient var hasMultipleConditions: Boolean = false
        @Transient var conditionType: String? = null
        @Transient var correctPoints: Long? = null

        /**
         * The cheapest condition stands for the point: a customizable point with several conditions
         * is labelled "starting from" its points.
         */
        fun initializeComputedFields() {
            conditionItem = sortedConditions.firstOrNull()
            hasMultipleConditions = (conditions?.size ?: 0) > 1
            isCustomizable = conditionItem?.isConditionCustomizable == true
            conditionType = conditionItem?.condition
            correctPoints = conditionItem?.points ?: points
        }
    }

    data class PosBranch(val name: String? = null, val address: String? = null, val location: PosLocation? = null) : Serializable

    /** Where a point-of-sale branch is. */
    data class PosLocation(val lat: Double? = null, val lon: Double? = null) : Serializable

    data class Step(
        val name: String? = null,
        val key: ConditionKey? = null
    ) : Serializable

    data class Condition(
        val name: String? = null,
        val key: ConditionKey? = null,
        val points: Long? = null,
        @SerializedName("condition_value") val conditionValue: String? = null,
        @SerializedName("is_condition_customizable") val isConditionCustomizable: Boolean? = null,
        val condition: String? = null
    ) : Serializable

    /** One row of the how-to-earn sheet, made from either a step or a condition. */
    class CombinedConditionsAndSteps(
        val title: String? = null,
        itemLabel: ConditionKey? = null,
        val points: Long? = null,
        val conditions: String? = null,
        val conditionsCustomizable: Boolean? = null,
        val condition: String? = null
    ) {
        val key: ConditionKey? = itemLabel
    }

    enum class PointType {
        @SerializedName("AFFILIATE_LINK") AffiliateLink,
        @SerializedName("COMPLETE_PERSONAL_INFORMATION") CompletePersonalInformation,
        @SerializedName("BUY_FROM_STORE") BuyFormStore,
        @SerializedName("FIRST_ORDER") FirstOrder,
        @SerializedName("RATING") Rating
    }

    /** The action a point asks for; decides what a tap on it opens. */
    enum class PointTypeValue {
        signin, signup, login, visit, follow, rate, share,
        App, FirstOrder, Order, Pos, Profile, Rating, Share
    }

    enum class ConditionKey {
        AffiliateLink, Birthday, Email, Gender, Mobile,
        BuyFromPosFixAmount, BuyFromPosFixAmountCategories, BuyFromPosForUnit, BuyFromPosForUnitCategories,
        BuyFromStoreFixAmount, BuyFromStoreFixAmountCategories, BuyFromStoreForUnit, BuyFromStoreForUnitCategories,
        FirstOrderStoreFixAmount, FirstOrderStoreFixAmountByCategory, FirstOrderStoreForUnit, FirstOrderStoreForUnitByCategory,
        OrderFromAppFixAmount, OrderFromAppFixAmountByCategory, OrderFromAppForUnit, OrderFromAppForUnitByCategory,
        OrderFromPosStep, RatingProduct, RatingShipping, RatingStore,
        CashbacksProgram, DailyCheckIn, Digits, FreeShippingCoupon, PagePoint, PointRatio, PointsExpire,
        LoyaltyShareLink, MobileAppDownloadTemplate, NewsletterTemplate, SurveyTemplate, ProductReviewTemplate,
        ReviewApproved, ShoppingCentsTemplate, WhatsappTemplate, FacebookTemplate, TwitterTemplate, YoutubeTemplate,
        ForumTemplate, LinkedinTemplate, SnapchatTemplate, TiktokTemplate, InstagramTemplate
    }
}
