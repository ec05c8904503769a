package com.elmerio.views

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebView
import app.datastore.AppStateRepository
import app.datastore.CurrencyPrefsWriter
import app.datastore.UserPreferencesRepository
import app.util.AppComponent
import com.elmerio.domain.responseHandler.HttpRequestHeaders
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The app's web view: JavaScript and DOM storage on, and a height that can follow its content.
 */
class ElmerioWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /** Auto height: whether layout changes grow the view to its content. */
    class SettingsManager {
        var isAutoHeightEnabled: Boolean = true
    }

    private val settingsManager = SettingsManager()

    /** The pending file chooser callback, answered by whoever handles the chooser result. */
    @JvmField
    var fileCallback: ValueCallback<Array<Uri>>? = null

    /** Told true when a page starts loading and false when it is done. */
    var loadingCallback: ((Boolean) -> Unit)? = null
        private set

    /** The content height in pixels: the page's CSS height scaled by the density. */
    val webViewHeight: Float
        get() = contentHeight * resources.displayMetrics.density

    /** Whether the view is already as tall as its content (always so before content loads). */
    val hasEnoughHeight: Boolean
        get() = height >= webViewHeight

    init {
        if (!isInEditMode) {
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.loadsImagesAutomatically = true
        }
    }

    fun getSettingsManager(): SettingsManager = settingsManager

    fun setLoadingListener(listener: (Boolean) -> Unit) {
        loadingCallback = listener
    }

    /**
     * Loads [url] with the app's source headers and the headers the app's own requests carry: the
     * customer's token (as `AuthInterceptor` reads it), the campaign pair and the picked currency
     * (`HttpRequestHeaders.headers`) and the app's language, so the store's checkout and invoice
     * pages know the customer and answer in the app's language and currency.
     */
    fun loadPage(url: String) {
        val headers = HashMap<String, String>()
        headers["s-source"] = "mobile"
        headers["s-app-os"] = "android"
        headers["s-app-os-version"] = Build.VERSION.RELEASE
        val component = (context.applicationContext as? AppConfig)?.generatedComponent() as? AppComponent
        val userDataStore = component?.userDataStoreProvider?.get() as? UserPreferencesRepository
        runBlocking { userDataStore?.getToken(false) }?.let { headers["Authorization"] = "Bearer $it" }
        (component?.currentLanguageDataStoreProvider?.get() as? AppStateRepository)?.let { runBlocking { it.currentLangFlow.first() }.isoCode }?.let { headers["Accept-Language"] = it }
        headers.putAll(HttpRequestHeaders(currency = component?.currencyDataStoreProvider?.get() as? CurrencyPrefsWriter).headers())
        loadUrl(url, headers)
    }
}
