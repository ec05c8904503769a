/*
 * A horizontal LinearLayout that builds its children in code: a title text view, an empty spacer
 * view and an icon view, placed icon-first or title-first by an attribute. The constructor reads
 * its own attribute set to give both text views one size, their colours or bold, the icon glyph,
 * the row gravity, the spacer width and an optional title underline. The spacer's width is its
 * left margin, which both the constructor and setSpace set.
 */
package com.elmerio.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util.dpToPx
import app.util.getPrimaryColor
import extensions.setBold
import extensions.setTextStyle
import extensions.setVisible
import layouts.buildLinearLayoutParams
import com.elmerio.batonia.R

class ElmerioTextWithIconView : LinearLayout {


    private val titleView : ElmerioTextView
    private val spaceView : View
    private val iconView : ElmerioIcons

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        // Created with null attributes, so their own constructors apply only defaults (style 0, no
        // bold, no primary colour) before this view's attributes override them.
        val titleView = ElmerioTextView(context, null)
        titleView.includeFontPadding = false
        titleView.layoutParams = buildLinearLayoutParams(2, 2)
        this.titleView = titleView

        val spaceView = View(context)
        spaceView.layoutParams = buildLinearLayoutParams(margin = 0, weight = 0f)
        this.spaceView = spaceView

        val iconView = ElmerioIcons(context, null)
        iconView.gravity = Gravity.CENTER
        iconView.includeFontPadding = false
        iconView.layoutParams = buildLinearLayoutParams(2, 2)
        this.iconView = iconView

        // Indexes of R.styleable.ElmerioTextWithIconView: 0 space, 1 main colour, 2 bold, 3 icon, 4
        // icon colour, 5 icon first, 6 text style, 7 start gravity, 8 underline, 9 title, 10 text
        // colour, 11 text size.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ElmerioTextWithIconView, 0, 0)

        // Both read index 11, so title and icon share one size, 14sp by default.
        titleView.textSize = typedArray.getFloat(11, 14F)
        iconView.textSize = typedArray.getFloat(11, 14F)
        titleView.text = typedArray.getString(9)
        if (typedArray.getBoolean(6, false)){
            titleView.setTextStyle(1)
        }else {
            titleView.setTextStyle(0)
        }

        // The three branches exclude each other: with bold set no colour is applied at all, and
        // the primary colour flag wins over explicit colours.
        if (typedArray.getBoolean(2, false)){
            titleView.setBold()
            iconView.setBold()
        } else if (typedArray.getBoolean(1, false)){
            titleView.setTextColor(getPrimaryColor())
            iconView.setTextColor(getPrimaryColor())
        }else {

            // The icon colour falls back to the text colour, so setting only a red text colour
            // makes both red; with neither set both are black.
            val textColor = typedArray.getColor(10, Color.BLACK)

            titleView.setTextColor(textColor)
            iconView.setTextColor(typedArray.getColor(4, textColor))
        }

        iconView.text = typedArray.getString(3)

        this.orientation = HORIZONTAL
        this.gravity = if (typedArray.getBoolean(7, false)) {
            Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            Gravity.CENTER
        }


        if (typedArray.getBoolean(5, false)) {
            addView(iconView)
            addView(spaceView)
            addView(titleView)
        } else {
            addView(titleView)
            addView(spaceView)
            addView(iconView)
        }

        // Example: space 8 gives dpToPx(8) pixels of left margin on the zero-weight spacer, which
        // becomes the gap between title and icon.
        val spaceWidth = dpToPx(typedArray.getFloat(0, 0f))
        val params: ViewGroup.MarginLayoutParams = spaceView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(spaceWidth, 0, 0, 0)
        spaceView.layoutParams = params

        if (typedArray.getBoolean(8, false)){
            titleView.paintFlags = titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        typedArray.recycle()
    }


    /**
     * The spacer is toggled with the icon so the gap follows the icon's visibility.
     */
    fun setIconVisible(visible : Boolean){
        iconView.setVisible(visible)
        spaceView.setVisible(visible)
    }

    internal fun getTitle() : String{
        return titleView.text.toString()
    }

    internal fun setTitle(text : String?) {
        titleView.text = text
    }

    internal fun setIcon(text : String?) {
        iconView.text = text
    }

    internal fun setIconColor(color : Int) {
        iconView.setTextColor(color)
    }

    internal fun setSpace(space: Float){
        val params: ViewGroup.MarginLayoutParams = spaceView.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(dpToPx(space), 0, 0, 0)
        spaceView.layoutParams = params
    }

    internal fun setTitleColor(color : Int) {
        titleView.setTextColor(color)
    }
}
