package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.util.UiFactory
import app.util.applyThemeTextColor
import app.util.getPrimaryColor
import app.util.setFontTypeface
import app.util.setNormalFont
import me.grantland.widget.AutofitTextView

open class ElmerioAutoTextSizeView : AutofitTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // AutofitTextView's own constructor sets up the fitting: text only shrinks, from the size
        // in the layout down to 8 sp by default, with the minTextSize, precision and sizeToFit
        // attributes of the layout.

        // Style flags are read even when attrs is null, in which case every flag takes its false
        // default.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ElmerioAutoTextSizeView, 0, 0
        )


        val hasBold = typedArray.getBoolean(3, false)
        val hasThemedTextColor = typedArray.getBoolean(1, false)
        val hasPrimaryTextColor = typedArray.getBoolean(0, false)


        if (hasBold) {
            setFontTypeface(FontTypeface.BOLD)
        } else {
            setNormalFont()
        }
        if (hasThemedTextColor) {
            applyThemeTextColor()
        }
        if (hasPrimaryTextColor) {
            setTextColor(getPrimaryColor())
        }


        // An unknown or missing fontWeight falls back to the typeface of the bold flag; this typeface
        // is set last, so a given fontWeight replaces the one from the bold flag.
        val fontWeight = typedArray.getString(4)
        typedArray.recycle()
        val fontFamily = when (fontWeight) {
            "normal" -> FontTypeface.NORMAL
            "bold" -> FontTypeface.BOLD
            "medium" -> FontTypeface.MEDIUM
            else -> if (hasBold) FontTypeface.BOLD else FontTypeface.NORMAL
        }
        val tf = UiFactory.loadTypeface(context, fontTypeface = fontFamily)
        setTypeface(tf)

    }
}
