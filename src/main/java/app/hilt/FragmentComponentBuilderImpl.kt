/*
 * Keeps the fragment handed in and builds a new FragmentEntryPoint from the app component, the
 * retained holder and the activity's component, all given at construction.
 */
package app.hilt

import androidx.fragment.app.Fragment
import app.util.AppComponent
import app.util.ComponentManagerHolder
import app.util.FragmentEntryPoint
import app.util.ViewModelMapComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

/** Builds a fragment's component under its activity's component. */
class FragmentComponentBuilderImpl(
    private val component: AppComponent,
    private val holder: ComponentManagerHolder,
    private val activityComponent: ViewModelMapComponent
) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    /**
     * Returns this so the call can be chained into build.
     */
    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = fragment
        return this
    }

    override fun build(): FragmentComponent = FragmentEntryPoint(component, holder, activityComponent)
}
