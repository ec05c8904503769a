package helpers

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout

/** Builds the text tabs of the screens' category bars. */
object CategoryBarTabs {

    /** A tab label: [text] in [color] with [typeface], [startPadding]/[endPadding] px at its sides, under the view id [viewId]. */
    fun createTabTextView(context: Context, text: String, viewId: Int, color: Number, startPadding: Int, endPadding: Int, typeface: FontTypeface): ElmerioTextView =
        ElmerioTextView(context).apply {
            id = viewId
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(color.toInt())
            setPaddingRelative(startPadding, 0, endPadding, 0)
            setTypeface(typeface, when (typeface) {
                FontTypeface.BOLD -> Typeface.BOLD
                else -> Typeface.NORMAL
            })
        }

    private fun ElmerioTextView.setTypeface(font: FontTypeface, style: Int) {
        typeface = if (font == FontTypeface.MEDIUM) Typeface.create("sans-serif-medium", style) else Typeface.create(typeface, style)
    }

    /** Lets the bar scroll when its tabs are wider than the screen; [indicatorColor], when given, colours the indicator. */
    fun styleTabs(tabLayout: TabLayout, indicatorColor: Int?) {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.tabGravity = TabLayout.GRAVITY_START
        indicatorColor?.let { tabLayout.setSelectedTabIndicatorColor(it) }
    }
}
