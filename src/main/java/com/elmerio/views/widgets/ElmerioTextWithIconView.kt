package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.elmerio.R
import app.icons.IconFontType
import app.util.getPrimaryColor

/**
 * A title and an icon glyph side by side, with a gap between them. The ElmerioTextWithIconView
 * attributes are read by index: 0 gap in dp, 1 primary color, 3 icon, 4 icon color, 5 icon first,
 * 7 start gravity, 8 underline, 9 title, 10 text color, 11 text size.
 */
class ElmerioTextWithIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = ElmerioTextView(context, null)
    private val spaceView = View(context)
    private val iconView = ElmerioIcons(context, null)

    init {
        titleView.includeFontPadding = false
        iconView.gravity = Gravity.CENTER
        iconView.includeFontPadding = false
        spaceView.layoutParams = LayoutParams(0, 0)

        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ElmerioTextWithIconView, 0, 0)
        titleView.textSize = styledAttributes.getFloat(11, 14f)
        iconView.textSize = styledAttributes.getFloat(11, 14f)
        titleView.text = styledAttributes.getString(9)
        iconView.text = styledAttributes.getString(3)
        if (styledAttributes.getBoolean(1, false)) {
            titleView.setTextColor(getPrimaryColor())
            iconView.setTextColor(getPrimaryColor())
        } else if (styledAttributes.hasValue(10)) {
            val textColor = styledAttributes.getColor(10, Color.BLACK)
            titleView.setTextColor(textColor)
            // The icon color falls back to the title color.
            iconView.setTextColor(styledAttributes.getColor(4, textColor))
        } else if (styledAttributes.hasValue(4)) {
            iconView.setTextColor(styledAttributes.getColor(4, Color.BLACK))
        }
        if (styledAttributes.getBoolean(8, false)) {
            titleView.paintFlags = titleView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        val iconFirst = styledAttributes.getBoolean(5, false)
        val startGravity = styledAttributes.getBoolean(7, false)
        val space = styledAttributes.getFloat(0, 0f)
        styledAttributes.recycle()

        orientation = HORIZONTAL
        gravity = if (startGravity) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER
        if (iconFirst) {
            addView(iconView)
            addView(spaceView)
            addView(titleView)
        } else {
            addView(titleView)
            addView(spaceView)
            addView(iconView)
        }
        setSpace(space)
    }

    /** The title; callers use both the property and the setTitle form. */
    var title: String?
        @JvmName("readTitle") get() = titleView.text.toString()
        @JvmName("writeTitle") set(value) {
            titleView.text = value
        }

    fun getTitle(): String = titleView.text.toString()

    fun setTitle(text: String?) {
        titleView.text = text
    }

    /** The font the icon glyph is drawn with. */
    var iconFontType: IconFontType = IconFontType.ELMERIO_ICONS
        @JvmName("readIconFontType") get
        @JvmName("writeIconFontType") set(value) {
            field = value
            iconView.setIconFontType(value)
        }

    fun setIconFontType(type: IconFontType) {
        iconFontType = type
    }

    fun setIcon(text: String?) {
        iconView.text = text
    }

    fun setIconColor(color: Int) {
        iconView.setTextColor(color)
    }

    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }

    /** Restyles the title with [style], a Typeface style such as Typeface.BOLD. */
    fun setTitleTypeface(style: Int) {
        titleView.setTypeface(Typeface.create(titleView.typeface, style), style)
    }

    /** The gap is hidden with the icon so no space is left beside the title. */
    fun setIconVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        iconView.visibility = visibility
        spaceView.visibility = visibility
    }

    /** Gap between title and icon, in dp. */
    fun setSpace(space: Float) {
        spaceView.layoutParams = LayoutParams(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space, resources.displayMetrics).toInt(), 0
        )
    }

    companion object {
        /** Shows the icon of [view] only when it has an icon glyph. */
        @JvmStatic
        fun setupIcon(view: ElmerioTextWithIconView) {
            view.setIconVisible(!view.iconView.text.isNullOrEmpty())
        }
    }
}
