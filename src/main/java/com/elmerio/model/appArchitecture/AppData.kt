/*
 * Holds the app's configuration as it arrives from JSON through Gson, and copies it into the
 * shared AppSettingsHolder singleton with a default for each missing value. The private setters
 * leave the filling of fields to Gson's reflection, so values are only read after deserialization.
 * parse must run once the object is filled and needs a Context for the currency lookup. Besides
 * copying values, parse measures how bright the app color is and uses that to choose the button
 * and joker colors. The nested data classes and enums match nested JSON objects and string values.
 */
package com.elmerio.model.appArchitecture

import android.content.Context
import android.graphics.Color
import cd.StringUtils
import com.elmerio.model.IntroModel
import com.elmerio.model.appArchitecture.enums.FontType
import com.elmerio.model.singleton.AppSettingsHolder
import com.google.gson.annotations.SerializedName
import pi.CurrencyUtils
import java.util.ArrayList
import kotlin.math.sqrt

class AppData {

    var id: Long? = null
        private set
    @SerializedName("base_url")
    var baseURL: String? = null
        private set

    var fonts: Fonts? = null
        private set

    @SerializedName("app_color")
    var appColor: Long? = null
        private set

    @SerializedName("app_bar")
    var appBar: AppBar? = null
        private set

    @SerializedName("is_email_required_for_registration")
    var isEmailRequiredForRegistration: Boolean? = null
        private set

    @SerializedName("is_allow_auth_via_mobile")
    var isAllowAuthViaMobile: Boolean? = null
        private set

    @SerializedName("splash_screen")
    var splashScreen: SplashScreen? = null
        private set

    @SerializedName("categories_design")
    var categoriesDesign: CategoriesType? = null
        private set

    /**
     * This default and the others on these fields only hold when the key is missing, because the
     * no-arg constructor runs first; an explicit JSON null still overwrites them with null.
     */
    @SerializedName("theme_type")
    var themeType: ThemeType? = ThemeType.default

    @SerializedName("components_style")
    var componentsStyle: ComponentsStyle? = ComponentsStyle()

    @SerializedName("tab_bar")
    var tabBar: TabBar? = null
        private set

    @SerializedName("assistant_bar")
    var assistantBar: AssistantBar? = null
        private set

    @SerializedName("intro_images")
    var introImages: ArrayList<ArrayList<IntroModel>>? = null
        private set

    @SerializedName("default_language")
    var defaultLanguage: SchemaModel.Supported? = SchemaModel.Supported()

    var store: String? = null
        private set

    @SerializedName("notifications_sound")
    var notificationsSound: ArrayList<NotificationsSound>? = null
        private set

    /**
     * Overwrites shared singleton state on every call, so the last AppData parsed decides the
     * settings.
     */
    fun parse(context: Context) {
        val appSettings = AppSettingsHolder.getInstance()
        appSettings.currency = CurrencyUtils.instance.getCurrency(context)
        tabBar?.sortScreen()
        appSettings.isEmailRequiredForRegistration =
            isEmailRequiredForRegistration ?: false
        appSettings.sliderIndicatorType = (componentsStyle?.sliderIndicatorType ?: ComponentsStyle.IndicatorType.dotedAnimation)
        appSettings.productCellStyleStyle = componentsStyle?.productCellStyle ?: ComponentsStyle.ProductCellStyle()
        appSettings.productDetailsImageSize = componentsStyle?.productDetails?.imageSize ?: ComponentsStyle.ProductDetailsImageSize.large
        appSettings.appStoreId = store
        appSettings.appFont = fonts?.fontFamily?.fontType ?: "DINNextLTArabic-Regular.ttf"
        // JSON colors are Longs; toInt keeps the low 32 bits as an ARGB int, so the default
        // 0xFFFFFFFF becomes -1, opaque white.
        val appColor = (this.appColor ?: 0xFFFFFFFF).toInt()
        appSettings.appColor = appColor
        appSettings.isAllowAuthViaMobile = isAllowAuthViaMobile ?: false
        // When the app bar has no background, the action bar takes the app color.
        appSettings.actionBarColor = appBar?.bg?.toInt() ?: appColor
        appSettings.iconColor = (appBar?.iconsColor ?: 0xFFFFFFFF).toInt()
        // A fully transparent color (0) counts as bright. Otherwise weighted channels must reach
        // 230: white gives sqrt(255²·1.0)=255, which is bright, while pure red gives
        // sqrt(0.241·65025)≈125, which is not.
        val isCommenly = if (Color.TRANSPARENT != appColor) {
            // perceived brightness of the app color
            val red = Color.red(appColor)
            val green = Color.green(appColor)
            val blue = Color.blue(appColor)
            sqrt(blue * blue * 0.068 + (green * green * 0.691 + red * red * 0.241)).toInt() >= 230
        } else true
        // Bright colors get joker colors and a darker button color so that buttons stay visible
        // against them.
        if (isCommenly) {
            appSettings.appJokerColor = StringUtils.toJokerColor(appColor)
            appSettings.textJokerColor = StringUtils.toJokerColor(appColor)
            /**
             * Darkens each color channel by 7%, keeping the alpha
             */
            val darkened = (appColor and 0xffffff.inv()) or
                    (((((appColor shr 16) and 0xff) * 0.93).toInt().coerceIn(0, 255)) shl 16) or
                    (((((appColor shr 8) and 0xff) * 0.93).toInt().coerceIn(0, 255)) shl 8)
            // The blue channel is scaled here and ORed onto alpha, red and green from darkened;
            // white 0xFFFFFFFF gives 255·0.93=237, which is 0xFFEDEDED.
            appSettings.btnBackGroundColor = (((appColor and 0xff) * 0.93).toInt().coerceIn(0, 255)) or darkened
            // The flag records which branch ran, so readers know whether the joker colors were
            // set.
            appSettings.isJokerColorSet = true
        } else {
            appSettings.isJokerColorSet = false
            // Darker colors are used unchanged for buttons, and the joker colors keep their
            // earlier values.
            appSettings.btnBackGroundColor = appColor
        }
    }

    /**
     * The type defaults to image when the key is missing.
     */
    data class SplashScreen(
            var type: SplashType? = SplashType.image,
            val image: String? = null,
            val bg: Long? = null
    )

    /**
     * parse reads fontFamily's fontType and uses a fixed font file name only when fonts or its
     * family is missing.
     */
    data class Fonts(
            @SerializedName("font_family")
            var fontFamily: FontType? = FontType.DinNextLtArabicRegular,
            @SerializedName("icon_font")
            val iconFont: String? = null
    )

    /**
     * parse uses only bg and iconsColor here, converting each from Long to an ARGB int.
     */
    data class AppBar(

            val logo: String? = null,

            @SerializedName("icons_color")
            val iconsColor: Long? = null,

            val bg: Long? = null,

            @SerializedName("title_color")
            val titleColor: Long? = null,


            @SerializedName("search_icon_code")
            val searchIconCode: Long? = null,

            @SerializedName("notification_icon_code")
            val notificationIconCode: Long? = null,

            @SerializedName("right_icon_code")
            val rightIconCode: Long? = null
    )

    /**
     * The annotations map the lowercase JSON strings onto these capitalized constants.
     */
    enum class CategoriesType {
        @SerializedName("default")
        Default,
        @SerializedName("custom")
        Custom,
    }

    data class NotificationsSound(
            @SerializedName("channel_id")
            var channelId: String? = null,
            @SerializedName("sound_url")
            var soundUrl: String? = null,
            @SerializedName("use_default_sound")
            val useDefaultSound: Boolean? = null,
    )

    /**
     * The constant names match the JSON strings exactly, so Gson needs no annotations here.
     */
    enum class ThemeType {
        default,
        menu,
    }


    /**
     * Like ThemeType, the names are the JSON values as they stand.
     */
    enum class SplashType {
        image,
        json_animation,
    }
}
