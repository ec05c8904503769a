/*
 * Shows a tappable text field that opens a 12-hour time picker and displays the picked time as
 * text such as 9:05 PM. Construction injects languageWords before building the field, whose hint
 * comes from it. onTimeSet formats the picked hour and minute and hands the same string it shows
 * to onSetTime.
 */
package com.elmerio.views.timeInputView

import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import com.elmerio.R
import com.elmerio.models.LanguageWords
import app.hilt.ui.HiltLinearLayout
import injection.TimeViewInjector
import java.util.Calendar
import app.util.ActivityEntryPoint
import app.util.SizeMode
import app.util.createLinearLayoutParams
import app.util.dpToPx
import app.util.setNormalFont

class TimeView constructor(context: Context, attrs: AttributeSet?) : HiltLinearLayout(context, attrs, 1), TimePickerDialog.OnTimeSetListener{

    lateinit var languageWords: LanguageWords
    internal var onSetTime:((String)->Unit)? = null
    private val timeTextView: TextView
    companion object {
        const val UNSET_VALUE = 0
    }
    init {
        if (!injected) {
            injected = true
            ((generatedComponent() as TimeViewInjector) as ActivityEntryPoint).component.languageWords().apply {
                languageWords = this
            }
        }
        timeTextView = TextView(context).apply {
            setNormalFont()
            setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            setHintTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            gravity = Gravity.CENTER
            textAlignment = TEXT_ALIGNMENT_VIEW_START
            // Keeps the hour, minute and AM/PM order left to right even in right-to-left layouts.
            textDirection = View.TEXT_DIRECTION_LTR
            includeFontPadding = false
            setPadding(0, 2f.dpToPx(), 0, 2f.dpToPx())
            this.hint = languageWords.pages.products.get("select_time")
            layoutParams =
                createLinearLayoutParams(
                    SizeMode.FILL, SizeMode.WRAP
                )
            textSize = 14f
        }
        timeTextView.setOnClickListener { showTimePicker() }
        orientation = HORIZONTAL
        addView(timeTextView)
    }

    override fun onTimeSet(view: TimePicker?, hour: Int, min: Int) {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = min
        // AM_PM follows from HOUR_OF_DAY: for hour 21 it is PM and HOUR is 9, so minute 5 gives
        // 9:05 PM.
        val am_pm = if (cal[Calendar.AM_PM] == Calendar.AM) "AM" else if (cal[Calendar.AM_PM] == Calendar.PM) "PM" else ""
        // HOUR is 0 at both midnight and noon and is shown as 12, so hour 0 gives 12 with AM and
        // hour 12 gives 12 with PM; hours are not padded.
        val timeString = if (cal[Calendar.HOUR] == 0) "12" else cal[Calendar.HOUR]
        // Minutes always take two digits, e.g. 9:05 PM.
        val timeString2 = cal[Calendar.MINUTE].toString().padStart(2, '0')
        timeTextView.text = "$timeString:$timeString2 $am_pm"

        onSetTime?.invoke("$timeString:$timeString2 $am_pm")
    }
    /**
     * Changes only the shown text; onSetTime is not called.
     */
    internal fun setText(text: String) {
        timeTextView.text = text
    }

    internal fun setHint(text: String) {
        timeTextView.hint = text
    }

    /** Opens a 12-hour time picker at the current time. */
    private fun showTimePicker() {
        // The picker opens at the current time, not at any time already shown.
        val calendar = Calendar.getInstance()
        TimePickerDialog(
            context, R.style.MySpinnerDatePickerStyle, this,
            calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false
        ).show()
    }
}
