package app.context

import android.content.Context

/**
 * Holds the application context that the component's providers build their stores and clients with.
 */
class ComponentLifecycle(val applicationContext: Context) {
    val context: Context
        get() = applicationContext
}
