package com.elmerio.features.store.productOptions.sections

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding2.DateTimeInputBinding
import app.product.options.DateTimeChangeListener
import app.util.DisplayUtils
import app.util.LayoutSize

/** Two-part field holding a date picker and a time picker. */
class DateTimeInputContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val binding: DateTimeInputBinding = DateTimeInputBinding.inflate(LayoutInflater.from(context))

    /** The full `date time` value; sets the date/time pickers when assigned. */
    internal var date: String
        get() = "$dateString $timeString"
        set(value) {
            // Splits on the first space only, so "2024-01-05 10:30 AM" gives date "2024-01-05" and
            // time "10:30 AM"; a value with no space is ignored and leaves both parts unchanged.
            val parts = value.split(" ".toRegex(), limit = 2)
            if (parts.size > 1) {
                dateString = parts[0]
                timeString = parts[1]
                binding.dateView.setText(dateString)
                binding.timeView.setText(timeString)
            }
        }

    /**
     * Both parts start empty, so reading date before any assignment yields a single space.
     */
    private var dateString = ""
    private var timeString = ""
    internal var onSetTime: ((value: String) -> Unit)? = null

    init {
        // Fills the parent's width, wraps its height and keeps a bottom margin of 28 below the
        // field.
        layoutParams = DisplayUtils.createLinearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply { bottomMargin = 28 }
        addView(binding.root)

        // Both pickers report their changes back to this container.
        binding.dateView.onSetDate = DateTimeChangeListener(this, 0)
        // The second argument tells the shared listener type which picker reported, 0 for date and
        // 1 for time.
        binding.timeView.onSetTime = DateTimeChangeListener(this, 1)
    }

    // The date and time halves and the change listener as the pickers' shared listener reaches them.
    internal var dateText: String
        get() = dateString
        set(value) {
            dateString = value
        }
    internal var timeText: String
        get() = timeString
        set(value) {
            timeString = value
        }
    internal val onSetTimeListener: ((value: String) -> Unit)?
        get() = onSetTime
}
