package components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of a Hilt-injected constraint layout (MaintenanceView): it hands out its view component,
 * created on first use; [injected] keeps the view from taking its fields twice.
 */
abstract class InjectableView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr), GeneratedComponentManager<Any> {

    var injected = false
    private var componentManager: ViewComponentManager? = null

    override fun generatedComponent(): Any {
        val manager = componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
        return manager.generatedComponent()
    }
}
