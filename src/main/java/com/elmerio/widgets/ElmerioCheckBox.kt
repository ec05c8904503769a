/*
 * An AppCompatCheckBox that applies the shared ElmerioTextView attributes (text style, bold,
 * primary text colour), then tints its box with the primary colour and aligns its text to the view
 * start.
 */
package com.elmerio.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import app.util.getPrimaryColor
import extensions.setBold
import extensions.setTextStyle
import com.elmerio.batonia.R

@SuppressLint("AppCompatCustomView")
open class ElmerioCheckBox : AppCompatCheckBox{
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {


        // Reads the ElmerioTextView attributes: 0 main colour, 1 bold, 2 text style.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ElmerioTextView, 0, 0)

        if (typedArray.getBoolean(2, false)){
            setTextStyle(1)
        }else {
            setTextStyle(0)
        }

        if (typedArray.getBoolean(1, false)){
            setBold()
        }

        val isMain = typedArray.getBoolean(0, false)
        typedArray.recycle()
        if (isMain){
            this.setTextColor(getPrimaryColor())
        }



        // The list holds one entry, for the enabled state, with the primary colour as its only
        // colour.
        supportButtonTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(getPrimaryColor()))
        // VIEW_START follows the layout direction, so the text sits on the right in right-to-left
        // layouts.
        textAlignment = TEXT_ALIGNMENT_VIEW_START
    }
}
