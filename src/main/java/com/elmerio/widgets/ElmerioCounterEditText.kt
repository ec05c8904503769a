/*
 * An EditText that applies the shared text style and bold attributes and enforces a minimum text
 * length read from attribute index 3, replacing any shorter text with "1".
 */
package com.elmerio.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.EditText
import extensions.setBold
import extensions.setEditTextStyle
import com.elmerio.batonia.R

class ElmerioCounterEditText : EditText {
    /**
     * The default of 0 lets text of any length through.
     */
    var withMinLength : Int = 0
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ElmerioTextView, 0, 0)

        if (typedArray.getBoolean(2, false)){
            setEditTextStyle(1)
        }else {
            setEditTextStyle(0)
        }

        if (typedArray.getBoolean(1, false)){
            setBold()
        }

        withMinLength = typedArray.getInt(3, 0)
        typedArray.recycle()
    }

    /**
     * Example with withMinLength 3: typing "ab" gives length 2, so the text becomes "1"; "abc"
     * goes on to the normal handling.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Shorter text is replaced with "1"; setText fires this method again with length 1, and
        // that "1" is then accepted as is.
        if (text.length >= withMinLength || text.toString() == "1"){
            super.onTextChanged(text, start, lengthBefore, lengthAfter);
        }else{
            this.setText("1")
        }
    }
}
