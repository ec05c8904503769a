/*
 * Provides a clickable text field for choosing a time. A click opens a 12-hour TimePickerDialog
 * that starts at 00:00. onTimeSet turns the chosen hour and minute into text such as 3:05 PM,
 * shows it and passes it to onSetTime.
 */
package com.elmerio.view.timeInputView

import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import com.elmerio.batonia.R
import com.elmerio.models.LanguageWords
import app.util.dpToPx
import extensions.setTextStyle as setFont
import helpers.AppUtils
import inputs.TimeInputBase
import java.util.Calendar

class TimeView :
    TimeInputBase, TimePickerDialog.OnTimeSetListener {

    lateinit var languageWords: LanguageWords
    private val view: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        view = TextView(context).apply {
            setFont(0)
            setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
            setHintTextColor(Color.LTGRAY)
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            // Forces left-to-right so the time reads in order even inside a right-to-left layout.
            textDirection = View.TEXT_DIRECTION_LTR
            includeFontPadding = false
            val padding = dpToPx(2f)
            setPadding(0, padding, 0, padding)
            hint = languageWords.pages.products["select_time"]
            layoutParams = AppUtils.getLinearLayoutParams(1, 2)
        }
        orientation = HORIZONTAL
        addView(view)
        view.setOnClickListener {
            TimePickerDialog(context, this, 0, 0, false).show()
        }
    }

    override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        // Calendar only splits the 24-hour value into a 12-hour hour and an AM/PM marker. Its date
        // part is today's date and is not used.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        // For example, hourOfDay 0 gives AM with HOUR 0, and hourOfDay 15 gives PM with HOUR 3.
        val am_pm: String =
            if (calendar[Calendar.AM_PM] == Calendar.AM) "AM" else if (calendar[Calendar.AM_PM] == Calendar.PM) "PM" else ""
        // Hour 0 of the 12-hour clock is shown as 12
        var textTime: Any = calendar[Calendar.HOUR]
        if (textTime == 0) textTime = "12"

        // Minutes are padded to two digits, so 15:05 becomes 3:05 PM and 0:07 becomes 12:07 AM.
        val time = textTime.toString() + ":" + calendar[Calendar.MINUTE].toString().padStart(2, '0') + " " + am_pm
        view.text = time
        onSetTime?.invoke(time)

    }

    internal fun setHint(text: String) = view.setHint(text)
    internal fun setText(text: String) = view.setText(text)

    internal var onSetTime: ((String) -> Unit)? = null
}
