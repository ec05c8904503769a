/*
 * Hides the soft keyboard for the wrapped edit text when Enter goes down and consumes that event;
 * all other key events return false and pass on.
 */
package brands

import android.view.KeyEvent
import android.view.View
import com.elmerio.views.widgets.ElmerioEditText
import app.keyboard.KeyboardUtils

class BrandsKeyListener(
    private val editText: ElmerioEditText
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_DOWN &&
            keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            KeyboardUtils.hideKeyboard(editText)
            return true
        }
        return false
    }
}
