/*
 * Maps field-type strings from the server to a fixed set of form field kinds, keeping one key
 * table for the old API and one for the current API. fromValue picks the table by isOldApi. An
 * unknown or null key gives None instead of failing, so callers always get a value.
 */
package com.elmerio.models

enum class FieldsType {
    ProductInfo,Radio, RadioColor, RadioImage, RadioCountry, DigitalCode, Image, Text,
    Textarea, Checkbox, Time, Datetime, Date, Number, Map, File, ColorPicker, None;
    companion object {
        private val oldApiMapping = mapOf(
            "radio" to Radio,
            "RadioColor" to RadioColor,
            "RadioImage" to RadioImage,
            "RadioCountry" to RadioCountry,
            "RadioDigitalCode" to DigitalCode,
            "checkbox" to Checkbox,
            "image" to Image,
            "ProductInfo" to ProductInfo,
            "text" to Text,
            "textarea" to Textarea,
            "color_picker" to ColorPicker,
            "file" to File,
            "time" to Time,
            "datetime" to Datetime,
            "date" to Date,
            "number" to Number,
            "None" to None,
            "map" to Map
        )

        /**
         * Keys for the current API. "radio", "checkbox" and "RadioColor" appear only in the old
         * table, so those spellings resolve to None here.
         */
        private val apiMapping = mapOf(
            "single-option" to Radio,
            "color" to RadioColor,
            "thumbnail" to RadioImage,
            "country" to RadioCountry,
            "digital-code-value" to DigitalCode,
            "multiple-options" to Checkbox,
            "image" to Image,
            "ProductInfo" to ProductInfo,
            "text" to Text,
            "textarea" to Textarea,
            "color_picker" to ColorPicker,
            "file" to File,
            "time" to Time,
            "datetime" to Datetime,
            "date" to Date,
            "number" to Number,
            "None" to None,
            "map" to Map
        )

        // In the old API a "radio" field is refined into an image or colour variant by its display type
        fun fromValue(value: String?, isOldApi: Boolean = false,displayType: ProductOption.DisplayType? = null): FieldsType {
            return if (isOldApi) {
                // Display type is used only in the old branch. fromValue("radio", true, Image)
                // gives RadioImage, while fromValue("radio", false, Image) uses the current table
                // and gives None.
                if (displayType == ProductOption.DisplayType.Image && value == "radio")
                    RadioImage
                else if (displayType == ProductOption.DisplayType.Color && value == "radio")
                    RadioColor
                else
                    oldApiMapping[value] ?: None
            }
            else apiMapping[value] ?: None
        }
    }
}
