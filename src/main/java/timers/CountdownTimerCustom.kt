package timers

import android.os.CountDownTimer
import com.elmerio.features.store.search.views.CustomSearchView

/**
 * Search debounce for CustomSearchView: a second after the last edit, the text that started the
 * timer is searched. The watcher cancels the previous timer on each edit.
 */
class CountdownTimerCustom(
    private val text: CharSequence?,
    private val searchView: CustomSearchView
) : CountDownTimer(SEARCH_DELAY, SEARCH_DELAY) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        searchView.onTextChanged?.invoke(text.toString())
    }

    companion object {
        private const val SEARCH_DELAY: Long = 1000
    }
}
