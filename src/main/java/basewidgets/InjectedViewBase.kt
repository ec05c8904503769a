package basewidgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the Hilt-injected views that fill their own fields: hands out the view component,
 * created on first use; injected tells whether the subclass has already taken its fields.
 */
abstract class InjectedViewBase(
    context: Context,
    attrs: AttributeSet?,
    val componentType: Int,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), GeneratedComponentManager<Any> {

    var injected: Boolean = false
    private var componentManager: ViewComponentManager? = null

    override fun generatedComponent(): Any {
        val manager = componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
        return manager.generatedComponent()
    }
}
