package brands

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.search.views.CustomSearchView
import com.elmerio.views.widgets.ElmerioEditText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timers.CountdownTimerCustom
import utils.KeyboardUtils

class SearchTextWatcher(
    private var changed: Ref.BooleanRef,
    private val searchR: Ref.ObjectRef<CharSequence>,
    private val fragment: BrandsFragment
) : TextWatcher {
    override fun beforeTextChanged(newText: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(newText: Editable?) {
        // While a search is pending, further edits are skipped, so text typed during the delay is
        // not searched on its own.
        if (!changed.element) {
            if (searchR.element != newText.toString()) {
                searchR.element = newText.toString()
                changed.element = true
                fragment.lifecycleScope.launch {
                    // After 600 ms the list is reset to page 1 and fetched for the text captured
                    // at the time of the change.
                    delay(600)
                    fragment.createViewModel().pagination.setCurrentPage(1)
                    fragment.createViewModel().getBrandList(newText.toString())
                    // Flipping the flag reopens the watcher for the next change once the fetch has
                    // been started.
                    changed.element = !changed.element
                }
            }
        }
    }
}

class CustomSearchTextWatcher(
    private val searchView: CustomSearchView,
    private val editText: ElmerioEditText?,
    private val timerRef: Ref.ObjectRef<CountDownTimer?>
) : TextWatcher {
    override fun beforeTextChanged(newText: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(newText: Editable?) {
        // A programmatic text change sets this flag to skip one search; it is reset here and the
        // keyboard is hidden.
        if (searchView.ignoreNextChange) {
            searchView.ignoreNextChange = false
            KeyboardUtils.hideKeyboard(editText!!)
        } else if (searchView.lastQuery != newText.toString()) {
            searchView.searchStateListener?.invoke(false)
            searchView.lastQuery = newText.toString()
            searchView.binding.btnClearSearch.visibility =
                if (newText.toString().isEmpty()) View.GONE else View.VISIBLE
            // Cancelling the previous timer means only the last query in a burst of typing
            // triggers a search.
            timerRef.element?.cancel()
            // Restart the debounce timer for the new query
            val timer = CountdownTimerCustom(newText, searchView)
            timerRef.element = timer
            timer.start()
        }
    }
}
