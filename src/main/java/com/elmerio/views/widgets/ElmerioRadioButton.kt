/*
 * The button is styled once, at construction: the normal app typeface, a button tint from the
 * primary color read at that moment, and text aligned to the view's start so it follows the layout
 * direction.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.util.getPrimaryColor
import app.util.setFontTypeface

/**
 * Radio button in the app font, its button tinted with the primary color.
 */
class ElmerioRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {
    init {
        this.setFontTypeface(FontTypeface.NORMAL)
        this.supportButtonTintList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(getPrimaryColor()))
        this.textAlignment = TEXT_ALIGNMENT_VIEW_START
    }
}
