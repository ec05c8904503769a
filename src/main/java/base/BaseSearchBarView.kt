package base

import android.content.Context
import android.util.AttributeSet
import app.hilt.ui.HiltLinearLayout
import app.util.ActivityEntryPoint
import com.elmerio.view.assBar.searchBarWithAutocomplete.SearchBarView

/**
 * Base of the older search bar (SearchBarView): a Hilt view that hands the bar its language words and
 * app data before the bar's own init block reads them.
 */
abstract class BaseSearchBarView(context: Context, attrs: AttributeSet?) : HiltLinearLayout(context, attrs, 2) {
    init {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as ActivityEntryPoint).component
            (this as SearchBarView).languageWords = component.languageWords()
            appData = component.provideAppData()
        }
    }
}
