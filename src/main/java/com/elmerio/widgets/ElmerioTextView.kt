/*
 * A TextView that applies the shared attributes when inflated: a text style variant, optional
 * bold, an optional primary colour and an optional underline.
 */
package com.elmerio.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import app.util.getPrimaryColor
import extensions.setBold
import extensions.setTextStyle
import com.elmerio.batonia.R

@SuppressLint("AppCompatCustomView")
open class ElmerioTextView : TextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ElmerioTextView, 0, 0)

        // Variant 1 when the flag is set, 0 otherwise.
        if (typedArray.getBoolean(2, false)){
            setTextStyle(1)
        }else {
            setTextStyle(0)
        }

        if (typedArray.getBoolean(1, false)){
            setBold()
        }

        // When the flag is unset, the colour from XML or the theme stays in place.
        val isMain = typedArray.getBoolean(0, false)
        if (isMain){
            this.setTextColor(getPrimaryColor())
        }

        // Adding the flag keeps all other paint flags, anti-alias included, rather than
        // replacing them.
        if (typedArray.getBoolean(4, false)){
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // Recycled only after the last read, at index 4.
        typedArray.recycle()

    }
}
