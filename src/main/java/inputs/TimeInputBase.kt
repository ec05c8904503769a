package inputs

import android.content.Context
import android.util.AttributeSet
import app.hilt.ui.HiltLinearLayout
import app.util.ActivityEntryPoint
import com.elmerio.view.timeInputView.TimeView
import injection.TimeViewInjector

/**
 * Base of the older TimeView (com.elmerio.view.timeInputView): a Hilt view that hands the view its
 * language words before the view's own constructor body reads them.
 */
abstract class TimeInputBase(context: Context, attrs: AttributeSet?) : HiltLinearLayout(context, attrs, 1) {
    init {
        if (!injected) {
            injected = true
            (this as TimeView).languageWords =
                ((generatedComponent() as TimeViewInjector) as ActivityEntryPoint).component.languageWords()
        }
    }
}
