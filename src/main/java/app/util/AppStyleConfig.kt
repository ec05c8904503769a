/*
 * Holds the app's theme, font and component styling as one mutable process-wide object with
 * built-in defaults, which applyAppData overwrites from an AppData. Colors are derived in order:
 * the primary color selects a light or dark theme, that sets the base and accent colors, and the
 * badge colors fall back to those, so the badge step must stay after the theme step. Fields that
 * applyAppData does not assign in a given case keep whatever value they held before.
 */
package app.util

import android.graphics.Color
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.appArchitecture.enums.FontType

object AppStyleConfig {
    var baseUrl = "https://api.shop-platform.example/store/v1/"
    /**
     * This is built from the literal, not from baseUrl, so assigning baseUrl later does not change
     * it; replace turns every "store" in the string into "mobile".
     */
    val BASE_API_URL = "https://api.shop-platform.example/store/v1/".replace("store", "mobile")
    var storeId = "YOUR_STORE_ID"

    // Theme / color
    var primaryColor: Int = -1
    var themeType: AppData.ThemeType = AppData.ThemeType.Default

    /**
     * -1 is 0xFFFFFFFF, opaque white, and these colors stay that way until applyAppData assigns
     * them.
     */
    var accentDarkColor: Int = -1
    var accentLightColor: Int = -1
    var badgeTextColor: Int = -1
    var badgeBackgroundColor: Int = -1
    var baseColor: Int = -1
    var lightTheme: Boolean = false

    var fontName: String = "PingARLT"
    var primaryFont: String? = null
    var secondaryFont: String? = null

    // Component styles
    var sliderIndicatorType: ComponentsStyle.IndicatorType = ComponentsStyle.IndicatorType.DotedAnimation
    var productCellStyle: ComponentsStyle.ProductCellStyle = ComponentsStyle.ProductCellStyle()
    var productDetails: ComponentsStyle.ProductDetails = ComponentsStyle.ProductDetails()
    var showCustomFields: Boolean = false

    fun applyAppData(appData: AppData) {
        // Theme type
        this.themeType = appData.themeType ?: AppData.ThemeType.Default

        // Primary color
        this.primaryColor = (appData.appColor ?: 0xFFFFFFFF).toInt()

        // Font
        this.fontName = when (appData.appFont) {
            null, FontType.Default -> "PingARLT"
            FontType.Apple -> "Gulf"
            FontType.Dubai -> "DubaiW23"
            FontType.Estedad -> "Estedad"
            FontType.Amazon -> "Samim"
            FontType.AlAwwal -> "Al-Awwal"
            FontType.Saudi -> "Saudi"
        }

        // Light/dark theme detection
        val rawColor = (appData.appColor ?: 0xFFFFFFFF).toInt()
        if (rawColor.isLightColor) {
            val newColor = rawColor.darkenColor(0.65f)
            this.accentDarkColor = newColor
            this.accentLightColor = newColor
            this.baseColor = rawColor.darkenColor(0.93f)
            this.lightTheme = true
        } else {
            // On the dark branch the accent colors are not touched and keep their earlier values.
            this.lightTheme = false
            this.baseColor = rawColor
        }

        // Component style
        appData.componentsStyle?.let { style ->
            this.sliderIndicatorType = style.sliderIndicatorType
            this.productCellStyle = style.productCellStyle
            this.productDetails = style.productDetails

            // Compute badge colors
            this.badgeTextColor = when {
                !style.productCellStyle.badgeTitleColor.isNullOrEmpty() ->
                    style.productCellStyle.badgeTitleColor.parseColorOrWhite()
                this.lightTheme -> this.accentLightColor
                else -> Color.WHITE
            }

            // When no non-empty background color is given, the badge uses baseColor, which on a
            // light theme is the darkened base.
            this.badgeBackgroundColor = when {
                !style.productCellStyle.badgeTitleBackgroundColor.isNullOrEmpty() ->
                    style.productCellStyle.badgeTitleBackgroundColor.parseColorOrWhite()
                else -> this.baseColor
            }

            this.showCustomFields = style.productCellStyle.showCustomFields ?: false
        }
    }
}
