/*
 * Edit text that styles itself from BaseTag attributes and enforces a minimum text length by
 * replacing any shorter text with "1".
 */
package com.elmerio.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.elmerio.R
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.util.applyThemeTextColor
import app.util.UiFactory.loadTypeface

class ElmerioCounterEditText (context: Context, attrs: AttributeSet?) : EditText(context, attrs)  {
    /**
     * Minimum length from attribute index 5; the default 0 lets every text through.
     */
    var withMinLength=0
    init {
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BaseTag,
            0,
            0
        )

        if (styledAttributes.getBoolean(1, false))
            this.applyThemeTextColor()

        this.typeface = when (styledAttributes.getString(3)) {
            "bold" -> loadTypeface(context, "PingARLT", FontTypeface.BOLD)
            "medium" -> loadTypeface(context, "PingARLT", FontTypeface.MEDIUM)
            else -> loadTypeface(context, "PingARLT", FontTypeface.NORMAL)
        }
        withMinLength= styledAttributes.getInt(5,0)
        styledAttributes.recycle()

    }
    /**
     * Example: with withMinLength 3, deleting "125" down to "12" fails the length test and resets
     * the field to "1"; the superclass callback runs only for accepted text.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Shorter text is replaced with "1", which triggers this callback again; that "1" is
        // then accepted as is.
        if (text.length>=withMinLength || text.toString()=="1")
            super.onTextChanged(text, start, lengthBefore, lengthAfter)
        else
            this.setText("1")
    }

}
