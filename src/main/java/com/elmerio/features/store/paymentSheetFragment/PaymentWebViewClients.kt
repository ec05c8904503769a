package com.elmerio.features.store.paymentSheetFragment

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import com.elmerio.model.webEvents.ElmerioWebEvents
import com.elmerio.views.ElmerioWebView
import webchrome.SallaWebChromeClient

/**
 * The payment page's clients: [onPageFinished] when a page is done, [onProgressChanged] with its
 * loading progress, and a file input on the page opens [fileChooser] (its answer goes to the web
 * view's pending [ElmerioWebView.fileCallback]).
 */
fun ElmerioWebView.setClients(
    onPageFinished: (String?) -> Unit,
    fileChooser: ActivityResultLauncher<Intent>,
    onProgressChanged: (WebView?, Int) -> Unit,
) {
    webViewClient = object : WebViewClient() {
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

/** Events the payment page posts through its "Android" bridge reach [onMessage]. */
fun ElmerioWebView.addJsBridge(onMessage: (String) -> Unit) {
    addJavascriptInterface(ElmerioWebEvents(onMessage), "Android")
}
