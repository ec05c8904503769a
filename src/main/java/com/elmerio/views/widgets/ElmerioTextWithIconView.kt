package com.elmerio.views.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.elmerio.R

/**
 * A title and an icon glyph side by side, with a gap between them. The ElmerioTextWithIconView
 * attributes are read by index: 0 icon, 1 icon color, 2 icon first, 3 gap in dp, 4 title.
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
        titleView.text = styledAttributes.getString(4)
        iconView.text = styledAttributes.getString(0)
        iconView.setTextColor(styledAttributes.getColor(1, titleView.currentTextColor))
        val iconFirst = styledAttributes.getBoolean(2, false)
        val space = styledAttributes.getFloat(3, 0f)
        styledAttributes.recycle()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER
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

    fun getTitle(): String = titleView.text.toString()

    fun setTitle(text: String?) {
        titleView.text = text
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
