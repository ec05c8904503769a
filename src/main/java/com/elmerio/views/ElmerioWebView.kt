package com.elmerio.views

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebView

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

    /** Loads [url] with the app's source headers. */
    fun loadPage(url: String) {
        val headers = HashMap<String, String>()
        headers["s-source"] = "mobile"
        headers["s-app-os"] = "android"
        headers["s-app-os-version"] = Build.VERSION.RELEASE
        loadUrl(url, headers)
    }
}
