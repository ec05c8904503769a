package inputs

import android.content.Context
import android.util.AttributeSet
import app.hilt.ui.HiltLinearLayout
import app.util.ActivityEntryPoint
import com.elmerio.view.timeInputView.DateView
import injection.DateViewInjector

/**
 * Base of the older DateView (com.elmerio.view.timeInputView): a Hilt view that hands the view its
 * language words before the view's own constructor body reads them.
 */
abstract class DateInputBase(context: Context, attrs: AttributeSet?) : HiltLinearLayout(context, attrs, 0) {
    init {
        if (!injected) {
            injected = true
            (this as DateView).languageWords =
                ((generatedComponent() as DateViewInjector) as ActivityEntryPoint).component.languageWords()
        }
    }
}
