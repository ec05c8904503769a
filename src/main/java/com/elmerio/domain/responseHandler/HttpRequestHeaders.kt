package com.elmerio.domain.responseHandler

import app.datastore.AppStateRepository
import app.datastore.CurrencyPrefsRepository
import app.datastore.CurrencyPrefsWriter
import app.util.AppStyleConfig
import app.util.StoreSettingsReader
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's own headers to every request. The stores are the ones the app reads its language,
 * currency and branch from; of their headers only the campaign pair is known (sent, as on a token
 * refresh, only when both values are set).
 */
class HttpRequestHeaders(
    val currentLanguage: AppStateRepository? = null,
    val currency: CurrencyPrefsWriter? = null,
    val branches: CurrencyPrefsRepository? = null,
    val settingsManager: StoreSettingsReader? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val campaign = AppStyleConfig.secondaryFont
        val source = AppStyleConfig.primaryFont
        if (campaign != null && source != null) {
            builder.header("s-utm-campaign", campaign)
            builder.header("s-utm-source", source)
        }
        return chain.proceed(builder.build())
    }
}
