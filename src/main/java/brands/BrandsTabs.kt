package brands

import android.view.Gravity
import android.widget.LinearLayout
import com.elmerio.views.tapView.TabView
import com.elmerio.views.widgets.ElmerioTextView

/** One equal-width tab per title; a tab's view id is its position, which TabView's click reports. */
fun TabView.addTabs(titles: ArrayList<String>) {
    removeAllViews()
    titles.forEachIndexed { position, title ->
        addView(ElmerioTextView(context, null).apply {
            id = position
            text = title
            gravity = Gravity.CENTER
            setOnClickListener(this@addTabs)
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }
}
