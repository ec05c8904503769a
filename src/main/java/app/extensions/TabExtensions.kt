package app.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout

/** A prize tab's view: the tab's glyph before its title. */
fun Context.createTabView(title: String?, icon: String): View =
    ElmerioTextView(this, null).apply { text = "$icon ${title.orEmpty()}" }

/** Moves the tabs [spacing] pixels apart (a negative spacing draws them closer). */
fun TabLayout.setTabSpacing(spacing: Int) {
    (getChildAt(0) as? ViewGroup)?.children?.forEach { tab ->
        (tab.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = spacing
        tab.requestLayout()
    }
}
