/*
 * Edit text that picks its weight and PingARLT typeface from BaseTag attributes and can apply the
 * theme text colour; the attributes are recycled once read.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.util.setFontTypeface
import app.util.applyThemeTextColor
import app.util.UiFactory.loadTypeface

class ElmerioEditText  (context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    init {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BaseTag,
            0,
            0
        )

        // Index 4 picks bold or normal, but the typeface chosen from index 3 below is assigned
        // afterwards and is the one the view keeps.
        if (styledAttributes.getBoolean(4, false))
            this.setFontTypeface(FontTypeface.BOLD)
        else
            this.setFontTypeface(FontTypeface.NORMAL)

        if (styledAttributes.getBoolean(1, false))
            this.applyThemeTextColor()

        this.typeface = when (styledAttributes.getString(3)) {
            "bold" -> loadTypeface(context, "PingARLT", FontTypeface.BOLD)
            "medium" -> loadTypeface(context, "PingARLT", FontTypeface.MEDIUM)
            else -> loadTypeface(context, "PingARLT", FontTypeface.NORMAL)
        }
        styledAttributes.recycle()

    }

}
