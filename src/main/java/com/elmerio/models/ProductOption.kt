/*
 * Describes one product option as the API serves it and also holds what the customer enters for it
 * on screen, so one object travels between screens with both. Gson fills the constructor fields;
 * screens then set the body fields (visibility, cartItemId, date fields, upload progress,
 * inputValues, imagesUrl, inputField), and clearAllInputValues resets the three input holders.
 * Body fields are outside the primary constructor, so equals, hashCode and copy ignore them. The
 * Parcel constructor reads values in exactly the order writeToParcel writes them, and the nested
 * OptionValue follows the same pattern for its own extra fields.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One option of a product (size, colour, date, upload...) with the values the customer can pick.
 * The served fields come first; the fields after them hold what the customer entered on screen.
 */
data class ProductOption(
    val id: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null,
    val required: Boolean? = null,
    @SerializedName("display_type") val displayType: DisplayType? = null,
    @SerializedName("visibility") private var visibilityType: HasConditionEnum? = null,
    @SerializedName("visibility_condition") val visibilityCondition: VisibilityCondition? = null,
    @SerializedName("values") val optionValues: ArrayList<OptionValue>? = null,
    @SerializedName("advance") val isAdvanceOption: Boolean? = null,
    @SerializedName("from_date_time") val fromDateTime: String? = null,
    @SerializedName("to_date_time") val toDateTime: String? = null,
    /** Set on the profile's birth-date field, which reuses the date option view. */
    private val birthday: Boolean = false
) : Parcelable {

    /** False once a visibility condition hides the option. */
    @Transient var visibility: Boolean = true

    /** The cart entry this option belongs to, in the cart's option sheet. */
    var cartItemId: Long? = null

    /** For date (booking) options: the product and price of the reserved date. */
    var dateProductId: Long? = null
    var datePrice: Double? = null

    /** Percent of the attached file uploaded so far. */
    var uploadProgress: Int = 0

    /**
     * Starts empty but becomes null when a null list is unparcelled, which is why
     * clearAllInputValues uses a safe call.
     */
    var inputValues: ArrayList<OptionValue>? = ArrayList()
    /**
     * A val, so the Parcel constructor fills this same list in place instead of assigning a new
     * one.
     */
    val imagesUrl: ArrayList<ImageModel> = ArrayList()
    /**
     * Free text typed for the option; an empty string means nothing entered, and a null read from
     * a parcel also becomes empty.
     */
    var inputField: String = ""

    /** Options without a visibility setting are always shown. */
    fun hasVisibilityCondition(): HasConditionEnum = visibilityType ?: HasConditionEnum.Always

    /**
     * Replaces the served visibility setting; hasVisibilityCondition then returns this value
     * instead of falling back to Always.
     */
    fun setVisibilityCondition(type: HasConditionEnum) {
        visibilityType = type
    }

    fun isBirthDate(): Boolean = birthday

    /**
     * Resets only the entered input; visibility, cartItemId, the date fields and uploadProgress
     * keep their values.
     */
    fun clearAllInputValues() {
        inputValues?.clear()
        imagesUrl.clear()
        inputField = ""
    }

    enum class DisplayType {
        @SerializedName("color") Color,
        @SerializedName("image") Image,
        @SerializedName("country") Country,
        @SerializedName("digital_code_value") DigitalCodeValue
    }

    enum class ConditionType {
        @SerializedName("=") Equal,
        @SerializedName("!=") NotEqual
    }

    enum class HasConditionEnum {
        @SerializedName("always") Always,
        @SerializedName("on_condition") OnCondition
    }

    /** The option is shown when the parent option's chosen value compares to value by operator. */
    data class VisibilityCondition(
        var option: Long? = null,
        var value: Long? = null,
        val operator: ConditionType? = null
    ) : java.io.Serializable

    data class OptionValue(
        val id: Long? = null,
        val name: String? = null,
        val price: Price? = null,
        @SerializedName("display_value") val displayValue: String? = null,
        val quantity: Int? = null,
        val image: String? = null,
        @SerializedName("is_out_of_stock") val isOutOfStock: Boolean? = null,
        /** Free text typed by the customer for a text option. */
        val value: String? = null,
        /** One coordinate of a map option. */
        val valueField: String? = null
    ) : Parcelable {
        /**
         * Not a constructor parameter, so copy() of a value starts unselected and equality ignores
         * it; it survives only through the parcel.
         */
        var isSelected: Boolean = false
        /** For a dial-code value: the country values it applies to. */
        var availableValues: ArrayList<Long>? = null

        /**
         * Reads the nine constructor values first, then isSelected and availableValues, matching
         * writeToParcel's order; any change to one side must be made to the other.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readValue(LOADER) as Long?,
            parcel.readString(),
            parcel.readValue(LOADER) as Price?,
            parcel.readString(),
            parcel.readValue(LOADER) as Int?,
            parcel.readString(),
            parcel.readValue(LOADER) as Boolean?,
            parcel.readString(),
            parcel.readString()
        ) {
            isSelected = parcel.readInt() != 0
            @Suppress("UNCHECKED_CAST")
            availableValues = parcel.readValue(LOADER) as ArrayList<Long>?
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(id)
            dest.writeString(name)
            dest.writeValue(price)
            dest.writeString(displayValue)
            dest.writeValue(quantity)
            dest.writeString(image)
            dest.writeValue(isOutOfStock)
            dest.writeString(value)
            dest.writeString(valueField)
            // The Boolean goes out as 1 or 0 and is read back as nonzero means true.
            dest.writeInt(if (isSelected) 1 else 0)
            dest.writeValue(availableValues)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OptionValue> {
            private val LOADER = OptionValue::class.java.classLoader
            override fun createFromParcel(parcel: Parcel): OptionValue = OptionValue(parcel)
            override fun newArray(size: Int): Array<OptionValue?> = arrayOfNulls(size)
        }
    }

    /**
     * Enums are stored by name, so a null name reads back as null, while a renamed constant makes
     * valueOf throw on old parcels. The thirteenth value is birthday, written as an int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readValue(LOADER) as Long?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(LOADER) as Boolean?,
        parcel.readString()?.let { DisplayType.valueOf(it) },
        parcel.readString()?.let { HasConditionEnum.valueOf(it) },
        parcel.readSerializable() as VisibilityCondition?,
        parcel.createTypedArrayList(OptionValue.CREATOR),
        parcel.readValue(LOADER) as Boolean?,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
        // The body runs after the property initializers, so these parcelled values overwrite the
        // defaults such as visibility = true.
        visibility = parcel.readInt() != 0
        cartItemId = parcel.readValue(LOADER) as Long?
        dateProductId = parcel.readValue(LOADER) as Long?
        datePrice = parcel.readValue(LOADER) as Double?
        uploadProgress = parcel.readInt()
        inputValues = parcel.createTypedArrayList(OptionValue.CREATOR)
        // Fills the list that the initializer just created empty.
        parcel.readTypedList(imagesUrl, ImageModel.CREATOR)
        inputField = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(type)
        dest.writeValue(required)
        dest.writeString(displayType?.name)
        // Writes the raw field rather than hasVisibilityCondition(), so an unset visibility stays
        // null after the round trip instead of turning into Always.
        dest.writeString(visibilityType?.name)
        dest.writeSerializable(visibilityCondition)
        dest.writeTypedList(optionValues)
        dest.writeValue(isAdvanceOption)
        dest.writeString(fromDateTime)
        dest.writeString(toDateTime)
        // From here on the order must match the Parcel constructor: birthday closes the
        // constructor values, then the body fields follow.
        dest.writeInt(if (birthday) 1 else 0)
        dest.writeInt(if (visibility) 1 else 0)
        dest.writeValue(cartItemId)
        dest.writeValue(dateProductId)
        dest.writeValue(datePrice)
        dest.writeInt(uploadProgress)
        // A null list is written with a marker so createTypedArrayList returns null on the other
        // side.
        dest.writeTypedList(inputValues)
        dest.writeTypedList(imagesUrl)
        dest.writeString(inputField)
    }

    override fun describeContents(): Int = 0

    /**
     * LOADER is the class loader passed to readValue for the boxed numbers, Booleans and Price
     * values written with writeValue.
     */
    companion object CREATOR : Parcelable.Creator<ProductOption> {
        private val LOADER = ProductOption::class.java.classLoader
        override fun createFromParcel(parcel: Parcel): ProductOption = ProductOption(parcel)
        override fun newArray(size: Int): Array<ProductOption?> = arrayOfNulls(size)
    }
}
