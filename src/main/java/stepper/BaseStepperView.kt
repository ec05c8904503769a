package stepper

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ActivityEntryPoint
import com.elmerio.view.stepperRating.StepperView
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the older rating stepper (com.elmerio.view.stepperRating.StepperView): a Hilt view that
 * hands the stepper its language words before the stepper's own init block reads them.
 */
abstract class BaseStepperView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), GeneratedComponentManager<Any> {

    private var componentManager: ViewComponentManager? = null

    init {
        (this as StepperView).languageWords = (generatedComponent() as ActivityEntryPoint).component.languageWords()
    }

    override fun generatedComponent(): Any {
        val manager = componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
        return manager.generatedComponent()
    }
}
