package app.views.listeners

import android.webkit.ValueCallback

/**
 * Result callback of a script run in a web view whose result is not needed.
 */
class JsResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
    }
}
