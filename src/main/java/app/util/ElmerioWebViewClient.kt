package app.util

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elmerio.views.ElmerioWebView

/**
 * The client of a web view that shows store content: the view's loading listener hears when a
 * page starts and finishes, and a link tapped in the content opens outside the app.
 */
class ElmerioWebViewClient(private val webView: ElmerioWebView) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView.loadingCallback?.invoke(true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webView.loadingCallback?.invoke(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        runCatching { view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))) }
        return true
    }
}
