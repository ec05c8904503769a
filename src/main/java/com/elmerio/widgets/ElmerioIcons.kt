/*
 * A TextView whose text is drawn with an icon typeface from the assets fonts folder, with optional
 * bold and primary colour taken from the shared ElmerioTextView attributes.
 */
package com.elmerio.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import app.util.getPrimaryColor
import extensions.setBold
import com.elmerio.batonia.R

@SuppressLint("AppCompatCustomView")
open class ElmerioIcons : TextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val fileName = "sallaicons.ttf"
        // The font is loaded from the assets again on every construction.
        val myTypeface = Typeface.create(Typeface.createFromAsset(context.assets, "fonts/" + fileName), Typeface.NORMAL)
        this.setTypeface(myTypeface)

        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ElmerioTextView, 0, 0)

        if (typedArray.getBoolean(1, false)){
            setBold()
        }

        // Read before recycle, as a recycled array can't be read.
        val isMain = typedArray.getBoolean(0, false)
        typedArray.recycle()
        if (isMain){
            this.setTextColor(getPrimaryColor())
        }
    }
}
