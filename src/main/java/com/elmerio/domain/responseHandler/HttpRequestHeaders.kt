package com.elmerio.domain.responseHandler

import app.datastore.AppStateRepository
import app.datastore.CurrencyPrefsRepository
import app.datastore.CurrencyPrefsWriter
import app.util.AppStyleConfig
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.util.StoreSettingsReader
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's own headers to every request. The stores are the ones the app reads its language,
 * currency and branch from; of their headers the campaign pair is known (sent, as on a token
 * refresh, only when both values are set), and the picked currency goes as "currency".
 */
class HttpRequestHeaders(
    val currentLanguage: AppStateRepository? = null,
    val currency: CurrencyPrefsWriter? = null,
    val branches: CurrencyPrefsRepository? = null,
    val settingsManager: StoreSettingsReader? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers().forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }

    /** The headers each request gets; the web view's pages get them too. */
    fun headers(): Map<String, String> {
        val headers = HashMap<String, String>()
        val campaign = AppStyleConfig.secondaryFont
        val source = AppStyleConfig.primaryFont
        if (campaign != null && source != null) {
            headers["s-utm-campaign"] = campaign
            headers["s-utm-source"] = source
        }
        // The currency the customer picked, so that the store answers its prices in it.
        // (read from the store: another screen's copy of the currency store may have taken the pick)
        currency?.let { runBlocking { it.dataStoreManager.observeValue(DataStoreManager.currentCurrency, "").first() } }
            ?.takeIf { it.isNotEmpty() }?.let { headers["currency"] = it }
        return headers
    }
}
