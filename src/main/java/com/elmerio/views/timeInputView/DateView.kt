/*
 * Shows a tappable text field that opens a date picker and keeps the picked day as a yyyy-MM-dd
 * string. Construction injects languageWords first, since the field's hint is looked up in it. A
 * tap calls showDatePicker, which bounds the picker from the ProductOption given to setData; the
 * dialog then calls onDateSet, which formats the day, stores it in date, shows it and passes it to
 * onSetDate.
 */
package com.elmerio.views.timeInputView

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import injection.DateViewInjector
import app.hilt.ui.HiltLinearLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.util.ActivityEntryPoint
import app.util.SizeMode
import app.util.createLinearLayoutParams
import app.util.dpToPx
import app.util.setNormalFont

class DateView constructor(context: Context, attrs: AttributeSet?) : HiltLinearLayout(context, attrs, 0), DatePickerDialog.OnDateSetListener{

    lateinit var languageWords: LanguageWords
    /**
     * Empty until the user picks a day; setText changes only the shown text, not this value.
     */
    internal var date: String = ""
    private var productOption: ProductOption? = null
    internal var onSetDate:((String)->Unit)? = null

    private val textView: TextView

    companion object {
        const val UNSET_VALUE = 0
    }
    init {
        if (!injected) {
            injected = true
            ((generatedComponent() as DateViewInjector) as ActivityEntryPoint).component.languageWords().apply {
                languageWords = this
            }
        }
        this.date = ""
        textView = TextView(context).apply {
            setNormalFont()
            setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            setHintTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            hint = languageWords.pages.products.get("select_date")
            includeFontPadding = false
            setPadding(0, 2f.dpToPx(), 0, 2f.dpToPx())
            gravity = Gravity.CENTER
            textAlignment = TEXT_ALIGNMENT_VIEW_START

            layoutParams =
                createLinearLayoutParams(
                    SizeMode.FILL, SizeMode.WRAP
                )

            textSize = 14f
        }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(textView)
        textView.setOnClickListener { showDatePicker() }
    }

    /**
     * Trimmed shown text, which is the empty string while only the hint is showing.
     */
    val text: String
        get() = textView.text.toString().trim()


    override fun onDateSet(view: DatePicker?, yaer: Int, month: Int, day: Int) {

        // month comes from DatePicker as zero-based
        val cal = Calendar.getInstance()
        // Sets year, month and day but keeps the current time of day; for example month 2 and day
        // 7 are formatted as 03-07 for month and day.
        cal[yaer, month] = day
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        date = sdf.format(cal.time) // should be both day & month as two-digits
        textView.text = date
        onSetDate?.invoke(date)
        textView.invalidate()

    }

    /**
     * Must be called before the first tap for its date limits to apply, since they are read only
     * when the picker opens.
     */
    internal fun setData(option: ProductOption) {
        this.productOption = option
    }

    internal fun setText(text: String) {
        textView.text = text
    }

    internal fun setHint(text: String) {
        textView.hint = text
    }

    /**
     * Opens a date picker at today's date; the option's from/to dates bound the choice, and a
     * birth date can be neither in the future nor limited to future days.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        with(DatePickerDialog(context, R.style.MySpinnerDatePickerStyle, this, year, month, day)) {
            productOption?.toDateTime?.let {
                if (it.isNotEmpty()) {
                    val limit = Calendar.getInstance()
                    // A non-empty to-date not in yyyy-MM-dd HH:mm:ss form makes parse throw
                    // ParseException.
                    limit.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(it)!!
                    datePicker.maxDate = limit.timeInMillis
                }
            }
            // Plain let rather than ?.let, so this block also runs without an option; then neither
            // branch sets a minimum, because the null-safe isBirthDate check does not yield false.
            productOption?.fromDateTime.let {
                if (!it.isNullOrEmpty()) {
                    val limit = Calendar.getInstance()
                    limit.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(it)!!
                    datePicker.minDate = limit.timeInMillis
                } else if (productOption?.isBirthDate() == false) {
                    // Without a from-date, a non-birth-date option cannot go before the current
                    // moment.
                    datePicker.minDate = calendar.timeInMillis
                }
            }
            if (productOption?.isBirthDate() == true) {
                // Set after the to-date limit, so for a birth date the current moment replaces any
                // maximum taken from toDateTime.
                datePicker.maxDate = calendar.timeInMillis
            }
            show()
        }
    }
}
