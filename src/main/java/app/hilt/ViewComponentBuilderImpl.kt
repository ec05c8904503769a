/*
 * Keeps the view handed in and builds a new ActivityEntryPoint from the app component alone.
 */
package app.hilt

import android.view.View
import app.util.ActivityEntryPoint
import app.util.AppComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder

/** Builds a view's component under the app component. */
class ViewComponentBuilderImpl(private val component: AppComponent) : ViewComponentBuilder {
    private var view: View? = null

    /**
     * Returns this so the call can chain into build.
     */
    override fun view(view: View): ViewComponentBuilder {
        this.view = view
        return this
    }

    override fun build(): ViewComponent = ActivityEntryPoint(component)
}
