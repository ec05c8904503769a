/*
 * Builds a WebView that applies its settings once at creation, except in the layout editor. Its
 * loadWithHeaders extension sends a page request with fixed app headers plus locale, currency,
 * campaign, token and cookie values. These values are read at the time of each call.
 */
package com.elmerio.view.webVuw

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.elmerio.model.singleton.AppSettingsHolder
import utils.accessToken

class ElmerioWebVuw(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    init {
        // isInEditMode is true only in the layout editor preview, so these settings take effect
        // only when the app runs.
        if (!isInEditMode) {
            setWebContentsDebuggingEnabled(false)
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.userAgentString = "storeapp"
            settings.useWideViewPort = false
            settings.loadWithOverviewMode = true
            settings.loadsImagesAutomatically = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }

    companion object {
        // Loads the url with app, locale, currency, campaign and session headers
        fun ElmerioWebVuw.loadWithHeaders(url: String) {
            val map: MutableMap<String, String?> = HashMap()
            map["s-app-version"] = "4.0.0"
            map["s-source"] = "mobile"
            map["s-app-os"] = "android"
            map["s-app-os-version"] = Build.VERSION.RELEASE
            map["Accept-Language"] = AppSettingsHolder.instance.isoCode
            map["Currency"] = AppSettingsHolder.instance.currency
            val utmCampaign = AppSettingsHolder.instance.utmCampaign
            val utmSource = AppSettingsHolder.instance.utmSource
            // Campaign headers are added only as a pair. If either value is null, neither header
            // is sent.
            if (utmCampaign != null && utmSource != null) {
                map["s-utm-campaign"] = utmCampaign
                map["s-utm-source"] = utmSource
            }
            // Authorization and cookie are added only when a token or a stored value exists, so a
            // request without them carries neither header.
            context?.accessToken?.let { map["Authorization"] = "Bearer $it" }
            val sss: String? =
                context?.getSharedPreferences(
                    "elmerio",
                    Context.MODE_PRIVATE
                )?.getString(
                    "sss", null
                )
            if (sss != null) {
                map["cookie"] = "sss=$sss"
            }
            // All headers are built fresh on each call, so later setting changes apply from the
            // next load.
            loadUrl(url, map)
        }
    }
}
