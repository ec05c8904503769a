package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.util.applyThemeTextColor
import app.util.getPrimaryColor
import app.util.setFontTypeface

/**
 * The app's text view: the app font, and the BaseTag flags read by index: 0 primary color,
 * 1 theme color, 3 font weight name, 4 bold.
 */
open class ElmerioTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.BaseTag, 0, 0)

        // Bold wins over the font weight name.
        this.setFontTypeface(
            if (styledAttributes.getBoolean(4, false)) FontTypeface.BOLD
            else when (styledAttributes.getString(3)) {
                "bold" -> FontTypeface.BOLD
                "medium" -> FontTypeface.MEDIUM
                else -> FontTypeface.NORMAL
            }
        )

        if (styledAttributes.getBoolean(1, false))
            this.applyThemeTextColor()

        // Set after the theme color so the primary color wins when both are requested.
        if (styledAttributes.getBoolean(0, false))
            this.setTextColor(getPrimaryColor())

        styledAttributes.recycle()
    }
}
