/*
 * Groups style choices for the slider indicator, product cells and product details, read by Gson
 * from snake_case keys. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor that Gson uses. Keys missing from the JSON therefore keep the defaults shown here. A
 * missing section becomes a default nested object rather than null.
 */
package com.elmerio.model.appArchitecture

import com.google.gson.annotations.SerializedName

data class ComponentsStyle(
    @SerializedName("slider_indicator_type") val sliderIndicatorType: IndicatorType = IndicatorType.dotedAnimation,
    @SerializedName("product_cell") val productCellStyle: ProductCellStyle = ProductCellStyle(),
    @SerializedName("product_details") val productDetails: ProductDetails = ProductDetails()
) {

    data class ProductDetails(
        @SerializedName("image_size") val imageSize: ProductDetailsImageSize = ProductDetailsImageSize.large
    )

    enum class ProductDetailsImageSize {
        normal,
        large
    }

    enum class IndicatorType {
        doted,
        /**
         * Only this constant has SerializedName, so the JSON must send "doted_animation" for it.
         * The doted and numeric values match their constant names as written.
         */
        @SerializedName("doted_animation") dotedAnimation,
        numeric
    }

    /**
     * Defaults: wide button, normal fit image, label badge, favorite button hidden and
     * maxCharsTitle null.
     */
    data class ProductCellStyle(
        @SerializedName("button_type") val buttonType: ProductCellButtonType = ProductCellButtonType.wide,
        @SerializedName("image_size") val imageSize: ProductCellImageSize = ProductCellImageSize.normal,
        @SerializedName("image_type") val imageType: ProductCellImageType = ProductCellImageType.fit,
        @SerializedName("show_favorite_button") val showFavoriteButton: Boolean = false,
        @SerializedName("badge_type") val badgeType: ProductCellBadgeType = ProductCellBadgeType.label,
        @SerializedName("max_chars_title") val maxCharsTitle: String? = null,
    )

    enum class ProductCellButtonType{
        wide,
        fit,
        corner
    }

    enum class ProductCellImageSize{
        normal,
        large
    }

    enum class ProductCellImageType{
        fit,
        full
    }

    enum class ProductCellBadgeType{
        ribbon, label, star, corner
    }

}
