package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.SizeMode
import app.util.setFontTypeface
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.google.android.material.tabs.TabLayout

/** The custom view of a text tab: [title] in [textColor], padded, in the given weight and size. */
fun Context.createTabView(
    title: String,
    viewId: Int,
    textColor: Int,
    verticalPadding: Int,
    horizontalPadding: Int,
    typeface: FontTypeface,
    width: SizeMode,
    height: SizeMode
): View = TextView(this).apply {
    id = viewId
    text = title
    gravity = Gravity.CENTER
    setTextColor(textColor)
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    setFontTypeface(typeface)
    layoutParams = ViewGroup.LayoutParams(width.value, height.value)
}

/** Moves the tabs closer together (or apart) by [spacing] pixels on each side of every tab. */
fun TabLayout.adjustTabLayout(spacing: Int) {
    val strip = getChildAt(0) as? ViewGroup ?: return
    for (i in 0 until strip.childCount) {
        val params = strip.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams ?: continue
        params.marginStart = spacing
        params.marginEnd = spacing
        strip.getChildAt(i).layoutParams = params
    }
    requestLayout()
}
