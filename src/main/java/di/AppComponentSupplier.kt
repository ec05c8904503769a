package di

import android.content.Context
import app.context.ComponentLifecycle
import app.util.AppComponent
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * Supplies the application's component to the component manager; kind 12 builds the app component
 * around the application's context.
 */
class AppComponentSupplier(private val application: Any, private val kind: Int) : ComponentSupplier {
    override fun get(): Any = when (kind) {
        12 -> AppComponent(ComponentLifecycle(application as Context))
        else -> throw AssertionError(kind)
    }
}
