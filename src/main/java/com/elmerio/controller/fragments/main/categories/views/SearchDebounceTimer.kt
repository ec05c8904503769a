/*
 * A countdown timer that passes the field's current text to the callback once its one-second delay
 * ends. The text is read when the timer finishes, not when it starts.
 */
package com.elmerio.controller.fragments.main.categories.views

import android.os.CountDownTimer
import com.elmerio.widgets.ElmerioEditText

class SearchDebounceTimer(private val text: ElmerioEditText, private val onChange:  (textToSearch: String) -> Unit) : CountDownTimer(SEARCH_DELAY, AFTER_TIME) {
    override fun onTick(p0: Long) {
    }

    override fun onFinish() {
        onChange(text.text.toString())
    }

    companion object {
        private const val SEARCH_DELAY: Long = 1000
        private const val AFTER_TIME: Long = 1000
    }
}
