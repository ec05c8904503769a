/*
 * Forwards a JavaScript call's event name and data string unchanged to the constructor's callback.
 */
package com.elmerio.model.webEvents

import android.webkit.JavascriptInterface

class ElmerioWebEventWithData(private val eventData: (String, String) -> Unit) {

    @JavascriptInterface
    fun customEventWithData(event: String, data: String) {
        eventData.invoke(event, data)
    }
}
