package com.elmerio.features.store.wallet.subControllers

import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** The text typed into a form field, without surrounding blanks. */
fun EditText.getInputValue(): String = text?.toString().orEmpty().trim()

/** Shows [html] (a hint or help text from the store's words) in a web view over the screen. */
fun Fragment.openWebView(html: String?) {
    val webView = WebView(requireContext())
    webView.loadDataWithBaseURL(null, html.orEmpty(), "text/html", "UTF-8", null)
    AlertDialog.Builder(requireContext()).setView(webView).show()
}
