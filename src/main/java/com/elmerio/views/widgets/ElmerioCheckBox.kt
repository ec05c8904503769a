/*
 * Checkbox that reads BaseTag attributes to choose font weight, text colour and typeface, tints
 * its box with the primary colour and aligns text to the view start. The attribute array is read
 * in one pass and recycled at the end.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.util.applyThemeTextColor
import app.util.getPrimaryColor
import app.util.UiFactory.loadTypeface
import app.util.setFontTypeface
import app.util.setNormalFont

class ElmerioCheckBox (context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs) {
    init {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BaseTag,
            0,
            0
        )

        // Index 3 chooses bold or normal weight; index 0 is checked after index 1, so the primary
        // text colour is the one set last when both are true.
        if (styledAttributes.getBoolean(3, false))
            this.setFontTypeface(FontTypeface.BOLD)
        else
            this.setNormalFont()

        if (styledAttributes.getBoolean(1, false))
            this.applyThemeTextColor()

        if (styledAttributes.getBoolean(0, false))
            this.setTextColor(getPrimaryColor())

        this.supportButtonTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(getPrimaryColor()))
        this.textAlignment = TEXT_ALIGNMENT_VIEW_START

        // Assigned after the weight helpers, so this PingARLT face, picked from index 2, is the
        // typeface the view ends with.
        this.typeface = when (styledAttributes.getString(2)) {
            "bold" -> loadTypeface(context, "PingARLT", FontTypeface.BOLD)
            "medium" -> loadTypeface(context, "PingARLT", FontTypeface.MEDIUM)
            else -> loadTypeface(context, "PingARLT", FontTypeface.NORMAL)
        }
        styledAttributes.recycle()

    }
}
