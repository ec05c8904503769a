/*
 * Keeps app-wide configuration in one mutable object: language words, currency, colors, font, API
 * settings, auth options and component styles. Holder creates that object, and the companion's
 * instance hands it out, so every reader and writer shares the same fields. The constructor stays
 * public, so only code that goes through instance sees the shared values.
 */
package com.elmerio.model.singleton

import com.elmerio.controller.activities.mainActivity.MainActivity
import com.elmerio.model.LanguageWords
import com.elmerio.model.appArchitecture.ComponentsStyle

class AppSettingsHolder {
    /**
     * The single shared object is built here when Holder is first initialized.
     */
    object Holder {
        val instance = AppSettingsHolder()
    }

    internal var languageWords: LanguageWords? = null
    internal var currency: String = "SAR"
    internal var appStoreId: String?= null
    /**
     * Nullable, so readers must handle null until a MainActivity has been assigned.
     */
    internal var mainActivitySingleton: MainActivity? = null
    internal var token: String?= null
    internal var isoCode: String = "ar"
    internal var appColor: Int = android.graphics.Color.WHITE
    internal var actionBarColor: Int = android.graphics.Color.WHITE
    internal var iconColor: Int = android.graphics.Color.WHITE
    internal var appFont: String = "DINNextLTArabic-Regular.ttf"
    internal var isJokerColorSet: Boolean = false
    internal var appJokerColor :Int = android.graphics.Color.WHITE
    internal var textJokerColor :Int = android.graphics.Color.WHITE
    internal var btnBackGroundColor :Int = android.graphics.Color.WHITE
    internal var utmSource: String? = null
    internal var utmCampaign: String? = null
    internal var baseUrl: String =  "https://api.store-platform.example/store/v1/"
    internal var storeIdentifier: String="YOUR_STORE_IDENTIFIER"
    internal var isMainActivityLife: Boolean = false
    internal var isAllowAuthViaMobile: Boolean = false
    internal var isEmailRequiredForRegistration: Boolean = false

    internal var sliderIndicatorType: ComponentsStyle.IndicatorType = ComponentsStyle.IndicatorType.dotedAnimation

    internal var productDetailsImageSize: ComponentsStyle.ProductDetailsImageSize = ComponentsStyle.ProductDetailsImageSize.large

    internal var productCellStyleStyle: ComponentsStyle.ProductCellStyle = ComponentsStyle.ProductCellStyle()

    companion object {
        // On first access this returns Holder.instance, so instance and Holder.instance always
        // give the same object.
        val instance by lazy { Holder.instance }
    }
}
