package webchrome

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import com.elmerio.views.ElmerioWebView

/**
 * The chrome client of a store web page: a file input on the page opens [fileChooser], whose answer
 * goes to the web view's pending [ElmerioWebView.fileCallback]. [handler] hears page progress.
 */
class SallaWebChromeClient(
    private val handler: ((Int) -> Unit)?,
    private val elmerioWebView: ElmerioWebView,
    private val fileChooser: ActivityResultLauncher<Intent>,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        handler?.invoke(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        val intent = fileChooserParams?.createIntent() ?: return false
        // A chooser still waiting is answered empty, so the page can open a new one.
        elmerioWebView.fileCallback?.onReceiveValue(null)
        elmerioWebView.fileCallback = filePathCallback
        fileChooser.launch(intent)
        return true
    }
}
