/*
 * Combines a date field and a time field into a single "date time" string. Each field's callback
 * stores its half and immediately reports the joined string through `onSetTime`. `setDate` splits
 * such a string back into both fields, and `getDate` rejoins the halves.
 */
package com.elmerio.controller.fragments.sub.productDetails.productOptions.itemDateTimeInputView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.elmerio.batonia.R
import databinding.ViewDateAndTimeBinding
import app.util.createLinearLayoutParams

class DateTimeInputContainer @JvmOverloads constructor(context: Context, attr: AttributeSet?) : LinearLayout(context,attr) {

    /**
     * Inflated without attaching, then added once in `init`.
     */
    val binding: ViewDateAndTimeBinding = DataBindingUtil.inflate(
        context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater, R.layout.view_date_and_time, this, false
    )
    /**
     * The halves start empty, so a date picked before any time reports "D " with a trailing space.
     */
    var selectedTime = ""
    var selectedDate = ""
    internal var onSetTime : ((dateTime: String)->Unit)? = null
    init {
        layoutParams = createLinearLayoutParams(1, 2)
        addView(binding.root)


        // Reports as soon as either half changes, using whatever the other half currently holds.
        binding.edDate.onSetDate = {
            selectedDate = it
            onSetTime?.invoke("$selectedDate $selectedTime")
        }

        binding.edTime.onSetTime = {
            selectedTime = it
            onSetTime?.invoke("$selectedDate $selectedTime")
        }
    }

    internal fun getDate() = "$selectedDate $selectedTime"

    internal fun setDate(date: String) {
        // Splits only at the first space: "D T x" gives date "D" and time "T x". A string with no
        // space leaves both fields unchanged.
        val list = date.split(" ", limit = 2)
        if (list.size > 1) {
            selectedDate = list[0]
            selectedTime = list[1]
            binding.edDate.setText(selectedDate)
            binding.edTime.setText(selectedTime)
        }
    }


}
