/*
 * Describes one product option read from JSON with Gson, where @SerializedName maps snake_case
 * keys onto the properties, including a visibility rule that compares another option against a
 * value. Alongside the parsed data it keeps mutable input state (chosen values, image URLs, free
 * text and a visibility flag), which clearAllInputValues resets.
 */
package com.elmerio.model.components

import com.elmerio.model.ImageModel
import com.elmerio.model.components.order.Price
import com.google.gson.annotations.SerializedName

data class ProductOption(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    @SerializedName("visibility_condition_value") val visibilityConditionValue: Long? = null,
    @SerializedName("visibility_condition_option") val visibilityConditionOption: Long? = null,
    @SerializedName("visibility_condition_type") val visibilityConditionType: ConditionType = ConditionType.Equal,
    val sort: Any? = null,
    @SerializedName("display_type") val displayType: String? = null,
    val advance: Boolean? = true,
    @SerializedName("visibility") val hasCondition: HasConditionEnum? = null,
    val values: ArrayList<OptionValue>? = null,
    @SerializedName("not_same_day_order") val notSameDayOrder: Boolean? = null,
    @SerializedName("from_date_time") val fromDateTime: String? = null,
    @SerializedName("to_date_time") val toDateTime: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isVisibility: Boolean = true

    /**
     * Not part of equality either; emptied together with imagesUrl and inputField.
     */
    internal val inputValues: ArrayList<OptionValue> = ArrayList()

    internal val imagesUrl: ArrayList<ImageModel> = ArrayList()

    internal var inputField: String = ""


    enum class ConditionType {
        /**
         * Gson reads the JSON strings "=" and "!=" as these constants.
         */
        @SerializedName("=")
        Equal,

        @SerializedName("!=")
        NotEqual
    }

    /**
     * Always carries false and OnCondition true, so the flag is true only when visibility depends
     * on a condition.
     */
    enum class HasConditionEnum(val isVisibility: Boolean) {
        @SerializedName("always")
        Always(false),

        @SerializedName("on_condition")
        OnCondition(true)
    }

    data class OptionValue(
        val id: Long? = null,
        val name: String? = null,
        val price: Price? = null,
        @SerializedName("display_value") val displayValue: String? = null,
        val quantity: Int? = null,
        @SerializedName("image_url") val imageURL: String? = null
    ) {
        /**
         * Excluded from equality, so two values with identical fields compare equal whatever their
         * selection.
         */
        var isSelected: Boolean = false
    }

    /**
     * Leaves isVisibility and each value's isSelected unchanged.
     */
    internal fun clearAllInputValues() {
        inputValues.clear()
        imagesUrl.clear()
        inputField = ""
    }
}
