/*
 * An AutofitTextView that, when inflated, applies the shared ElmerioTextView attributes: a text
 * style variant, optional bold and an optional primary text colour.
 */
package com.elmerio.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import app.util.getPrimaryColor
import extensions.setBold
import extensions.setTextStyle
import me.grantland.widget.AutofitTextView
import com.elmerio.batonia.R

@SuppressLint("AppCompatCustomView")
open class ElmerioAutoTextSizeView : AutofitTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {


        // Attribute indexes follow the R.styleable.ElmerioTextView order: 0 main colour, 1 bold, 2
        // text style.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ElmerioTextView, 0, 0)

        // The style flag picks variant 1 when set and 0 otherwise, so one of the two is always
        // applied.
        if (typedArray.getBoolean(2, false)){
            setTextStyle(1)
        }else {
            setTextStyle(0)
        }

        if (typedArray.getBoolean(1, false)){
            setBold()
        }

        // The colour flag goes into a local before recycle, because a recycled array can't be
        // read.
        val isMain = typedArray.getBoolean(0, false)
        typedArray.recycle()
        if (isMain){
            this.setTextColor(getPrimaryColor())
        }
    }
}
