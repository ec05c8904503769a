package com.elmerio.model.components

import com.elmerio.model.ImageModel
import com.elmerio.model.components.order.Price
import kc.b_2

/**
 * Every field has a default, so an option can be built from a partial payload.
 */
internal data class ProductOption(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    @b_2("visibility_condition_value") val visibilityConditionValue: Long? = null,
    @b_2("visibility_condition_option") val visibilityConditionOption: Long? = null,
    @b_2("visibility_condition_type") val visibilityConditionType: ConditionType = ConditionType.Equal,
    val sort: Any? = null,
    @b_2("display_type") val displayType: String? = null,
    val advance: Boolean? = true,
    @b_2("visibility") val hasCondition: HasConditionEnum? = null,
    val values: ArrayList<OptionValue>? = null,
    @b_2("not_same_day_order") val notSameDayOrder: Boolean? = null,
    @b_2("from_date_time") val fromDateTime: String? = null,
    @b_2("to_date_time") val toDateTime: String? = null
) {
    /**
     * This is not part of the constructor, so it is left out of equals, hashCode and copy, and a
     * copied option starts visible again.
     */
    var isVisibility: Boolean = true

    internal val inputValues: ArrayList<OptionValue> = ArrayList()

    internal val imagesUrl: ArrayList<ImageModel> = ArrayList()

    internal var inputField: String = ""


    enum class ConditionType {
        @b_2("=")
        Equal,

        @b_2("!=")
        NotEqual
    }

    /**
     * isVisibility is true only for OnCondition, so an Always option reports false here even
     * though it is always shown.
     */
    enum class HasConditionEnum(val isVisibility: Boolean) {
        @b_2("always")
        Always(false),

        @b_2("on_condition")
        OnCondition(true)
    }

    internal data class OptionValue(
        val id: Long? = null,
        val name: String? = null,
        val price: Price? = null,
        @b_2("display_value") val displayValue: String? = null,
        val quantity: Int? = null,
        @b_2("image_url") val imageURL: String? = null
    ) {
        var isSelected: Boolean = false
    }

    /**
     * Resets what was entered for this option, but leaves each OptionValue's isSelected as it is.
     */
    internal fun clearAllInputValues() {
        inputValues.clear()
        imagesUrl.clear()
        inputField = ""
    }
}
