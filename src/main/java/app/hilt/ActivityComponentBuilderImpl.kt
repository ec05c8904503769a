/*
 * Keeps the activity handed in and builds a new ViewModelMapComponent from the app component and
 * retained holder it was made with, a fresh one on each call.
 */
package app.hilt

import android.app.Activity
import app.util.AppComponent
import app.util.ComponentManagerHolder
import app.util.ViewModelMapComponent
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

/**
 * Builds an activity's component under the retained component it was asked from.
 */
class ActivityComponentBuilderImpl(
    private val component: AppComponent,
    private val holder: ComponentManagerHolder
) : ActivityComponentBuilder {
    private var activity: Activity? = null

    /**
     * Returns this so the call can be chained into build.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.activity = activity
        return this
    }

    override fun build(): ActivityComponent = ViewModelMapComponent(component, holder)
}
