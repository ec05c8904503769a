/*
 * Describes how the store's sliders, product cells and product details screen look, read from JSON
 * through the SerializedName wire names and passed between screens as a Parcelable.
 * ComponentsStyle writes its indicator type, then lets each nested style write its own fields
 * straight into the same parcel, so reading must rebuild them in that exact sequence through their
 * CREATORs. When a key is absent its default stands, so an empty JSON object gives an animated dot
 * indicator, a wide button, normal fitted images, and a "label" badge placed at the top.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Store-wide look of sliders, product cells and the product details screen. Enums travel through
 * the parcel by name, each nullable value behind a 0/1 marker.
 */
data class ComponentsStyle(
    @SerializedName("slider_indicator_type") val sliderIndicatorType: IndicatorType = IndicatorType.DotedAnimation,
    @SerializedName("product_cell") val productCellStyle: ProductCellStyle = ProductCellStyle(),
    @SerializedName("product_details") val productDetails: ProductDetails = ProductDetails()
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: the indicator name, then the cell style's
     * ten values, then the details' four values; a name that matches no constant makes valueOf
     * throw.
     */
    private constructor(parcel: Parcel) : this(
        IndicatorType.valueOf(parcel.readString()!!),
        ProductCellStyle.CREATOR.createFromParcel(parcel),
        ProductDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Kotlin constant name goes into the parcel, not the wire name, so DotedAnimation is
        // written as "DotedAnimation" although the JSON calls it "doted_animation".
        dest.writeString(sliderIndicatorType.name)
        // Nested styles write inline with no marker of their own, so neither may be null here, and
        // the private constructor above must read them back in this same order.
        productCellStyle.writeToParcel(dest, flags)
        productDetails.writeToParcel(dest, flags)
    }

    /**
     * No file descriptors are written, so there are no content flags to report.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that the companion is exposed as the static CREATOR field the platform
     * looks up when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<ComponentsStyle> {
        override fun createFromParcel(parcel: Parcel): ComponentsStyle = ComponentsStyle(parcel)
        override fun newArray(size: Int): Array<ComponentsStyle?> = arrayOfNulls(size)
    }

    data class ProductDetails(
        val type: ProductDetailsType? = ProductDetailsType.DefaultDesign,
        @SerializedName("show_in_separate_window") val showInSeparateWindow: Boolean? = null,
        @SerializedName("show_sub_title") val showSubTitle: Boolean? = null,
        @SerializedName("show_tags") val showTags: Boolean? = null
    ) : Parcelable {
        /**
         * A null type was written as a null string and comes back null without reaching valueOf;
         * the three flags go through readValue, which keeps null apart from false.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()?.let { ProductDetailsType.valueOf(it) },
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type?.name)
            dest.writeValue(showInSeparateWindow)
            dest.writeValue(showSubTitle)
            dest.writeValue(showTags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ProductDetails> {
            override fun createFromParcel(parcel: Parcel): ProductDetails = ProductDetails(parcel)
            override fun newArray(size: Int): Array<ProductDetails?> = arrayOfNulls(size)
        }
    }

    /**
     * Gson picks a constant by its SerializedName, so "new" gives NewDesign, while the parcel
     * round-trips the constant's own name through valueOf.
     */
    enum class ProductDetailsType {
        @SerializedName("default") DefaultDesign,
        @SerializedName("new") NewDesign,
        @SerializedName("digital_cards") DigitalCards,
        @SerializedName("classic") Classic,
        @SerializedName("modern") Modern,
        @SerializedName("minimal") Minimal
    }

    enum class IndicatorType {
        @SerializedName("doted") Doted,
        @SerializedName("doted_animation") DotedAnimation,
        @SerializedName("numeric") Numeric
    }

    data class ProductCellStyle(
        @SerializedName("button_type") val buttonType: ProductCellButtonType = ProductCellButtonType.ButtonWide,
        @SerializedName("image_size") val imageSize: ProductCellImageSize = ProductCellImageSize.Normal,
        @SerializedName("image_type") val imageType: ProductCellImageType = ProductCellImageType.Fit,
        @SerializedName("show_favorite_button") val showFavoriteButton: Boolean = false,
        @SerializedName("badge_type") val badgeType: ProductCellBadgeType = ProductCellBadgeType.ButtonCorner,
        @SerializedName("badge_placement") val badgePlacement: BadgePlacement = BadgePlacement.Top,
        @SerializedName("badge_title_color") val badgeTitleColor: String? = null,
        @SerializedName("badge_title_background_color") val badgeTitleBackgroundColor: String? = null,
        @SerializedName("show_custom_fields") val showCustomFields: Boolean? = null,
        @SerializedName("max_chars_title") val maxCharsTitle: String? = null
    ) : Parcelable {
        /**
         * The six enum names are read back with !! because writeToParcel always writes them
         * non-null; the favourite flag comes back from an int, where any non-zero value means
         * true.
         */
        private constructor(parcel: Parcel) : this(
            ProductCellButtonType.valueOf(parcel.readString()!!),
            ProductCellImageSize.valueOf(parcel.readString()!!),
            ProductCellImageType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            ProductCellBadgeType.valueOf(parcel.readString()!!),
            BadgePlacement.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(buttonType.name)
            dest.writeString(imageSize.name)
            dest.writeString(imageType.name)
            // This is written as 1 or 0 because the field is non-nullable, whereas the nullable
            // showCustomFields below goes through writeValue.
            dest.writeInt(if (showFavoriteButton) 1 else 0)
            dest.writeString(badgeType.name)
            dest.writeString(badgePlacement.name)
            dest.writeString(badgeTitleColor)
            dest.writeString(badgeTitleBackgroundColor)
            dest.writeValue(showCustomFields)
            dest.writeString(maxCharsTitle)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ProductCellStyle> {
            override fun createFromParcel(parcel: Parcel): ProductCellStyle = ProductCellStyle(parcel)
            override fun newArray(size: Int): Array<ProductCellStyle?> = arrayOfNulls(size)
        }
    }

    enum class ProductCellButtonType {
        @SerializedName("wide") ButtonWide,
        @SerializedName("fit") ButtonFit,
        @SerializedName("corner") ButtonCorner,
        @SerializedName("fully_detailed") ButtonFullyDetailed,
        @SerializedName("separated") ButtonSeparated
    }

    /** The order matters: the home grid picks its cell height by ordinal (0 normal, 1 large). */
    enum class ProductCellImageSize {
        @SerializedName("normal") Normal,
        @SerializedName("large") Large,
        @SerializedName("small") Small
    }

    enum class ProductCellImageType {
        @SerializedName("fit") Fit,
        @SerializedName("full") Full
    }

    /**
     * Wire names differ from constant names here: JSON "label" becomes ButtonCorner and "corner"
     * becomes BadgeCorner, while the parcel carries the constant name.
     */
    enum class ProductCellBadgeType {
        @SerializedName("ribbon") BadgeBanner,
        @SerializedName("label") ButtonCorner,
        @SerializedName("star") ButtonFilled,
        @SerializedName("corner") BadgeCorner
    }

    enum class BadgePlacement {
        @SerializedName("top") Top,
        @SerializedName("bottom") Bottom
    }
}
