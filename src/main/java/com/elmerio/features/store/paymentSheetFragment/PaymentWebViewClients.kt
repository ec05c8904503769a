package com.elmerio.features.store.paymentSheetFragment

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import android.webkit.JavascriptInterface
import com.elmerio.model.webEvents.ElmerioWebEventWithData
import com.elmerio.model.webEvents.ElmerioWebEvents
import com.elmerio.views.ElmerioWebView
import webchrome.SallaWebChromeClient

/**
 * The payment page's clients: [onPageFinished] when a page is done, [onProgressChanged] with its
 * loading progress, and a file input on the page opens [fileChooser] (its answer goes to the web
 * view's pending [ElmerioWebView.fileCallback]); [onNavigate] sees each address the page goes to.
 */
fun ElmerioWebView.setClients(
    onPageFinished: (String?) -> Unit,
    fileChooser: ActivityResultLauncher<Intent>,
    onProgressChanged: (WebView?, Int) -> Unit,
    onNavigate: ((Any?, Any?) -> Any?)? = null,
) {
    webViewClient = object : WebViewClient() {
        // Each address the page goes to is seen by [onNavigate] (with the web view) before it loads.
        override fun shouldOverrideUrlLoading(view: WebView?, request: android.webkit.WebResourceRequest?): Boolean {
            onNavigate?.invoke(request?.url?.toString().orEmpty(), view)
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            loadingCallback?.invoke(true)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            loadingCallback?.invoke(false)
            onPageFinished(url)
        }
    }
    webChromeClient = SallaWebChromeClient({ progress -> onProgressChanged(this, progress) }, this, fileChooser)
}

/**
 * The payment page's "Android" bridge: an event with its data (an order placed, a reload, an alert)
 * reaches [onEvent], a bare event name [onMessage].
 */
fun ElmerioWebView.addJsBridge(onEvent: (Any?, Any?) -> Any?, onMessage: (String) -> Unit) {
    addJavascriptInterface(PaymentPageBridge(ElmerioWebEvents(onMessage), ElmerioWebEventWithData { event, data -> onEvent(event, data) }), "Android")
}

/** Both calls a page makes on the bridge, each to its own bridge object. */
class PaymentPageBridge(private val events: ElmerioWebEvents, private val withData: ElmerioWebEventWithData) {
    @JavascriptInterface
    fun customEvent(event: String) = events.customEvent(event)

    @JavascriptInterface
    fun customEventWithData(event: String, data: String) = withData.customEventWithData(event, data)
}
