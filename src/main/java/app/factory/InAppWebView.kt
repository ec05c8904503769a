/*
 * Wraps WebView so that each key event first hands a message-building lambda to
 * io.sentry.hints.i.n, then defers to the standard WebView handling and returns its result.
 */
package app.factory

import android.app.Activity
import android.view.KeyEvent
import android.webkit.WebView

class InAppWebView(context: Activity) : WebView(context) {

    @JvmField
    val tag = "InApp_8.7.1_InAppWebView"

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        io.sentry.hints.i.n(0, null, null, SwitchLambda(1, this, event), 7)
        return super.dispatchKeyEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        io.sentry.hints.i.n(0, null, null, InAppLambda(this, keyCode, event, 0), 7)
        return super.onKeyDown(keyCode, event)
    }
}
