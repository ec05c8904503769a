package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A rating choice drawn as a star: filled when checked, outlined otherwise.
 */
class StarRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {

    init {
        setButtonDrawable(android.R.drawable.btn_star)
    }
}
