package searchview

import android.view.KeyEvent
import android.view.View
import app.keyboard.KeyboardUtils
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.views.widgets.ElmerioEditText

/**
 * The keyboard's enter key searches at once for the field's text and closes the keyboard.
 */
class SearchKeyListener(
    private val editText: ElmerioEditText,
    private val searchView: CustomSearchView
) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER || event.action != KeyEvent.ACTION_DOWN) {
            return false
        }
        KeyboardUtils.hideKeyboard(editText)
        searchView.onTextChanged?.invoke(editText.text.toString())
        return true
    }
}
