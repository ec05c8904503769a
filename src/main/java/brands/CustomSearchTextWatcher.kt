/*
 * Reacts to edits of a CustomSearchView's field, acting only in afterTextChanged. One flagged
 * change is skipped; any other text that differs from the view's last query starts a new
 * countdown. The timer is held in a shared Ref slot, so each new query replaces the one before.
 */
package brands

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.keyboard.KeyboardUtils
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.views.widgets.ElmerioEditText
import kotlin.jvm.internal.Ref
import timers.CountdownTimerCustom

class CustomSearchTextWatcher(
    private val searchView: CustomSearchView,
    private val editText: ElmerioEditText?,
    private val timerRef: Ref.ObjectRef<CountDownTimer?>
) : TextWatcher {
    override fun beforeTextChanged(newText: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(newText: Editable?) {
        // A change flagged by ignoreNextChange is consumed once: the flag is reset and the
        // keyboard hidden, and no timer starts.
        if (searchView.ignoreNextChange) {
            searchView.ignoreNextChange = false
            KeyboardUtils.hideKeyboard(editText!!)
        } else if (searchView.lastQuery != newText.toString()) {
            searchView.searchStateListener?.invoke(false)
            searchView.lastQuery = newText.toString()
            searchView.binding.btnClearSearch.visibility =
                if (newText.toString().isEmpty()) View.GONE else View.VISIBLE
            // Cancelling first leaves at most one countdown held in the shared slot.
            timerRef.element?.cancel()
            // Restart the debounce timer for the new query
            val timer = CountdownTimerCustom(newText, searchView)
            timerRef.element = timer
            timer.start()
        }
    }
}
