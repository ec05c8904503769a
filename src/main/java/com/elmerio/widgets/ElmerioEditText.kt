/*
 * An EditText that applies the shared ElmerioTextView text style and bold attributes through the
 * edit-text form of the style helper when inflated from XML.
 */
package com.elmerio.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.EditText
import extensions.setBold
import extensions.setEditTextStyle
import com.elmerio.batonia.R

@SuppressLint("AppCompatCustomView")
class ElmerioEditText : EditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reads the ElmerioTextView attributes: 1 bold, 2 text style; the colour flag is not used
        // here.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ElmerioTextView, 0, 0)

        // Variant 1 when the flag is set, 0 otherwise, so a style is always applied.
        if (typedArray.getBoolean(2, false)){
            setEditTextStyle(1)
        }else {
            setEditTextStyle(0)
        }

        if (typedArray.getBoolean(1, false)){
            setBold()
        }
        typedArray.recycle()
    }
}
