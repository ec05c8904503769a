/*
 * Keeps the saved state handle and lifecycle handed in, and build makes a new ChildSet from the
 * app component and retained holder given at construction, a fresh one on each call.
 */
package app.hilt

import androidx.lifecycle.SavedStateHandle
import app.util.AppComponent
import app.util.ChildSet
import app.util.ComponentManagerHolder
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/** Builds the component a view model is created from, one per view model. */
class ViewModelComponentBuilderImpl(
    private val component: AppComponent,
    private val holder: ComponentManagerHolder
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Both setters return this, so they chain in either order before build.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        viewModelLifecycle = lifecycle
        return this
    }

    override fun build(): ViewModelComponent = ChildSet(component, holder)
}
