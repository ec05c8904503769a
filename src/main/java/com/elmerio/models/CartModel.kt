/*
 * Holds a shopping cart response whose JSON keys are mapped by Gson SerializedName annotations,
 * and can be passed between Android components as a Parcelable. The top-level class groups totals,
 * coupon, shipping, loyalty and gift data, and every field is nullable with a null default, so
 * missing keys stay null. Its computed properties are getters, so they are rebuilt from items and
 * options on every read. The item count comes from the converted item list, while both option
 * lists come from the same options entries.
 */
package com.elmerio.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The cart field has this same type, so a response can carry a nested cart that is read with the
 * same properties.
 */
@Parcelize
data class CartModel(
    val message: String? = null,
    val cart: CartModel? = null,
    val items: ArrayList<ProductDetails>? = null,
    @SerializedName("require_shipping")
    val requireShipping: Boolean? = null,
    @SerializedName("cart_total")
    val cartTotal: Price? = null,
    @SerializedName("options_total")
    val optionsTotal: Price? = null,
    @SerializedName("total_before_discount")
    val cartTotalBeforeDiscount: Price? = null,
    val coupon: Coupon? = null,
    @SerializedName("free_shipping")
    val freeShipping: FreeShipping? = null,
    @SerializedName("loyalty_program")
    val loyaltyProgram: LoyaltyProgram? = null,
    @SerializedName("has_out_of_stock_item")
    val hasOutOfStockItem: Boolean? = null,
    val options: ArrayList<ProductDetails>? = null,
    val gift: Gift? = null,
) : Parcelable {

    /**
     * A null quantity counts as 0, so quantities 2, null and 3 give a count of 5.
     */
    internal val cartItemsCount: Int
        get() = itemList.sumOf { it.quantity ?: 0 }

    /**
     * When items is null, an empty list is converted instead, so callers never receive null.
     */
    internal val itemList: ArrayList<BaseProduct>
        get() = (items ?: arrayListOf()).toBaseProductList()

    internal val orderOptionList: ArrayList<ProductOption>
        get() {
            val optionList : ArrayList<ProductOption> = arrayListOf()
            options?.forEach {
                // first() throws if an options entry has no options, and the option it returns is
                // changed in place before being added.
                val option = it.getOptions().first()
                option.cartItemId = it.id
                // Only options whose type maps to FieldsType.Date get the product id and regular
                // price, and a missing price becomes 0.0.
                if(FieldsType.fromValue(option.type, true)== FieldsType.Date){
                    option.dateProductId = it.productId
                    option.datePrice = it.regularPrice?.amount ?: 0.0
                }
                optionList.add(option)
            }
            return optionList
        }

    internal val selectedOrderOptionList: ArrayList<SelectedOption>
        get() {
            val optionList : ArrayList<SelectedOption> = arrayListOf()
            options?.forEach {
                when {
                    // If an entry has both selected options and reservations, only its first
                    // selected option is used, and an entry with neither adds nothing.
                    it.selectedOptions.isNotEmpty() ->   optionList.add(it.selectedOptions.first())
                    // A reservation without a full time range and with a null date maps to null,
                    // and mapNotNullTo drops it from the values.
                    it.cartItemReservation.isNotEmpty() -> {
                        // each reservation becomes "date from - to", or just the date when no time range is set
                        val sO = it.cartItemReservation.mapNotNullTo(arrayListOf<String>()) { reservation ->
                            if(reservation.fromTime != null && reservation.toTime != null) "${reservation.date} ${reservation.fromTime} - ${reservation.toTime}" else reservation.date
                        }
                        // The built option takes the first option's id, or 0 when there is none,
                        // and is tagged as a "date" product option.
                        optionList.add(
                            SelectedOption(
                                id = it.getOptions().firstOrNull()?.id ?: 0,
                                values = sO,
                                productOption = SelectedOption.ProdOption("date"),
                            )
                        )
                    }
                }
            }
            return optionList
        }

    /**
     * Name, amount, usage and expiry are var and can be changed after parsing, while type and
     * value are fixed.
     */
    @Parcelize
    data class Coupon(
        var name: String? = null,
        val type: CouponType? = null,
        val value: Double? = null,
        var amount: Double? = null,
        @SerializedName("usage_limit")
        var usageLimit: Int? = null,
        @SerializedName("usage_times")
        var usageTimes: Int? = null,
        @SerializedName("expiry_date")
        var expiryDate: String? = null
    ) : Parcelable

    @Parcelize
    data class FreeShipping(
        @SerializedName("remaining_to_free_shipping")
        val remainingToFreeShipping: Price? = null,
        @SerializedName("has_free_shipping")
        val hasFreeShipping: Boolean? = null
    ) : Parcelable

    @Parcelize
    data class DiscountDetails(
        @SerializedName("item_total_price")
        val itemTotalPrice: Price? = null,
        @SerializedName("special_price")
        val specialPrice: Price? = null,
        @SerializedName("is_free")
        val isFree: Boolean? = null,
        @SerializedName("has_free_items")
        val hasFreeItems: Boolean? = null,
        val name: String? = null,
    ): Parcelable

    /**
     * Keep stops code shrinking from renaming this class, whose fields have no SerializedName and
     * must match the JSON keys by name.
     */
    @Keep
    @Parcelize
    data class Gift(
        val enabled : Boolean? = null,
        val text: String? = null,
        ) : Parcelable


    @Parcelize
    data class LoyaltyProgram(
        val points: Long? = null,
        val prize: Prize? = null
    ) : Parcelable

    @Parcelize
    data class Prize(
        val id: Long? = null,
        val name: String? = null,
        val type: String? = null,
        @SerializedName("discount_amount")
        val discountAmount: Double? = null,
        val points: Long? = null
    ) : Parcelable

    /**
     * Each constant takes its wire name from SerializedName, "fixed" or "percentage".
     */
    @Keep
    enum class CouponType {
        @SerializedName("fixed")
        Fixed,
        @SerializedName("percentage")
        Percentage
    }
}
