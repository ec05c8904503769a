package com.elmerio.views.widgets

import android.content.Context
import android.text.TextPaint
import android.text.method.SingleLineTransformationMethod
import android.util.AttributeSet
import autosize.AutoSizeAttrs
import autosize.AutoSizeHelper
import autosize.AutoSizeListener
import autosize.AutoSizeTextView
import com.elmerio.models.appArchitecture.enums.FontTypeface
import app.databinding.StyleableAttrs
import app.gifting.SwitchingTextWatcher
import java.util.ArrayList
import app.util.UiFactory
import util.applyThemeTextColor
import util.getPrimaryColor
import util.setFontTypeface
import util.setNormalFont

open class ElmerioAutoTextSizeView : AutoSizeTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val helper = AutoSizeHelper()
        helper.textWatcher = SwitchingTextWatcher(helper, 5)
        helper.layoutChangeListener = AutoSizeListener(helper, 0)
        val metrics = context.resources.displayMetrics
        // The smallest size is 8 scaled pixels, e.g. 8 * 2.0 = 16 px at a scaled density of 2.
        val minTextSize = 8 * metrics.scaledDensity
        val defaultTextSize = textSize
        val defaultPrecision = 0.5f


        val transformationMethod = transformationMethod
        // A single-line transformation caps fitting at one line; otherwise the view's own maxLines
        // applies.
        val oneLine = (transformationMethod != null
                && transformationMethod is SingleLineTransformationMethod)



        helper.view = this


        helper.paint = TextPaint()
        if (helper.originalTextSize != defaultTextSize) {
            helper.originalTextSize = defaultTextSize
        }


        helper.maxLines = if (oneLine) {
            1
        } else {
            maxLines
        }
        helper.minTextSize = minTextSize
        // Text only shrinks: the size from the layout is the upper bound and 8 sp the default
        // lower bound.
        helper.maxTextSize = defaultTextSize
        helper.precision = defaultPrecision

        // Auto-size options from the layout; resizing stays enabled when none are given.
        val enabled: Boolean
        if (attrs != null) {
            val autoSizeArray = context.obtainStyledAttributes(attrs, AutoSizeAttrs.styleable, 0, 0)
            // A missing enabled attribute defaults to true, so resizing is on unless the layout
            // turns it off.
            enabled = autoSizeArray.getBoolean(6, true)
            val minSize = autoSizeArray.getDimensionPixelSize(4, helper.minTextSize.toInt())
            val precision = autoSizeArray.getFloat(5, helper.precision)
            autoSizeArray.recycle()
            helper.setMinTextSize(minSize, 0)
            // Fitting runs again only when the precision from the layout differs from the 0.5
            // default.
            if (helper.precision != precision) {
                helper.precision = precision
                helper.autofit()
            }
        } else {
            enabled = true
        }

        helper.isEnabled = enabled


        // The view registers itself as a listener on the helper before the helper is stored.
        if (helper.listeners == null) {
            helper.listeners = ArrayList()
        }
        helper.listeners!!.add(this)
        sizeHelper = helper


        // Style flags are read even when attrs is null, in which case every flag takes its false
        // default.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.ElmerioAutoTextSizeView, 0, 0
        )


        val hasBold = typedArray.getBoolean(3, false)
        val hasThemedTextColor = typedArray.getBoolean(1, false)
        val hasPrimaryTextColor = typedArray.getBoolean(0, false)


        if (hasBold) {
            setFontTypeface(this, FontTypeface.BOLD)
        } else {
            setNormalFont(this)
        }
        if (hasThemedTextColor) {
            applyThemeTextColor(this)
        }
        if (hasPrimaryTextColor) {
            setTextColor(getPrimaryColor())
        }


        // An unknown or missing fontWeight falls back to the normal typeface; this typeface is set
        // last and replaces the one from the bold flag.
        val fontWeight = typedArray.getString(4)
        val fontFamily = when (fontWeight) {
            "normal" -> FontTypeface.NORMAL
            "bold" -> FontTypeface.BOLD
            "medium" -> FontTypeface.MEDIUM
            else -> FontTypeface.NORMAL
        }
        val tf = UiFactory.loadTypeface(context, fontTypeface = fontFamily)
        setTypeface(tf)

    }
}
