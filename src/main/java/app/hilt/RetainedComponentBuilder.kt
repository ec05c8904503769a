package app.hilt

import app.util.AppComponent
import app.util.ComponentManagerHolder
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Builds the component that lives as long as an activity's retained state, under the app component.
 */
class RetainedComponentBuilder(private val component: AppComponent) : ActivityRetainedComponentBuilder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        savedStateHandleHolder = holder
        return this
    }

    override fun build(): ActivityRetainedComponent = ComponentManagerHolder(component)
}
