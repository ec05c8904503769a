/*
 * Provides a clickable text field for choosing a date. A click hands this view to
 * DatePickerClickListener, and the later onDateSet call formats the chosen year, month and day. It
 * shows the result, stores it in date and passes it to onSetDate.
 */
package com.elmerio.view.timeInputView

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmerio.batonia.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import app.util.dpToPx
import extensions.setTextStyle as setFont
import helpers.AppUtils
import inputs.DateInputBase
import inputs.DatePickerClickListener
import utils.StringUtils

class DateView : DateInputBase, DatePickerDialog.OnDateSetListener {
    lateinit var languageWords: LanguageWords
    private var data: ProductOption? = null
    /**
     * Stays empty until a date is chosen. setText changes only the displayed text, not this value.
     */
    internal var date: String = ""
    private val view: TextView

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        view = TextView(context).apply {
            setFont(0)
            setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
            setHintTextColor(Color.LTGRAY)
            hint = languageWords.pages.products["select_date"]
            includeFontPadding = false
            val padding = dpToPx(2f)
            setPadding(0, padding, 0, padding)
            gravity = Gravity.CENTER
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            layoutParams = AppUtils.getLinearLayoutParams(1, 2)
        }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(view)
        view.setOnClickListener(DatePickerClickListener(context, this))
    }

    internal fun setData(option: ProductOption) {
        data = option
    }

    internal fun setHint(text: String) = view.setHint(text)
    internal fun setText(text: String) = view.setText(text)

    /**
     * m comes from the platform date picker, which counts months from 0 (January is 0). It is
     * passed unchanged to StringUtils.formatDate.
     */
    override fun onDateSet(p0: DatePicker?, y: Int, m: Int, d: Int) {
        date = StringUtils.formatDate(y, m, d)
        view.text = date
        // Runs after the text is shown, and is skipped when no callback is set.
        onSetDate?.invoke(date)
        view.invalidate()
    }

    internal var onSetDate: ((String) -> Unit)? = null
}
