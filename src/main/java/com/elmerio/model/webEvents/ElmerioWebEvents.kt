/*
 * Forwards each JavaScript event name unchanged to the callback supplied at construction.
 */
package com.elmerio.model.webEvents

import android.webkit.JavascriptInterface

class ElmerioWebEvents(private val onEvent: (String) -> Unit) {

    @JavascriptInterface
    fun customEvent(event: String) {
        onEvent.invoke(event)
    }
}
