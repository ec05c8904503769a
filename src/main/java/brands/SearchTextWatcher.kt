/*
 * Debounces search typing for the brands fragment. When the text differs from the last query, it
 * waits 600 ms, resets pagination to page 1 and searches with the text. The shared changed flag
 * blocks new searches while one is pending, and lastQuery stops the same text from being searched
 * twice.
 */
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
import app.keyboard.KeyboardUtils

class SearchTextWatcher(
    private var changed: Ref.BooleanRef,
    private val lastQuery: Ref.ObjectRef<String>,
    private val fragment: BrandsFragment
) : TextWatcher {
    override fun beforeTextChanged(newText: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(newText: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(newText: Editable?) {
        if (!changed.element) {
            if (lastQuery.element != newText.toString()) {
                lastQuery.element = newText.toString()
                changed.element = true
                fragment.lifecycleScope.launch {
                    delay(600)
                    fragment.createViewModel().pagination.currentPage = 1
                    fragment.createViewModel().searchBrands(newText.toString())
                    // The flag was set to true before the wait, so flipping it clears it and lets
                    // the next differing text start a search.
                    changed.element = !changed.element
                }
            }
        }
    }
}
