/*
 * Shows a horizontal row of tab items on a rounded background, tracks the selected tab and saves
 * the chosen list layout in default shared preferences. setTabs builds one TabItem per label with
 * this view as its click listener, then selects the first tab or the one the saved layout points
 * to. A click reaches onClick, which passes the tab's id (its index in items) to selectTab.
 * selectTab repaints every tab, selects the new one, saves the layout and reports the index
 * through argTabItemClick.
 */
package com.elmerio.view.tapView

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import app.util.UiFactory
import com.google.gson.stream.JsonReader
import app.util.dpToPx
import java.io.StringReader
import tabs.TabItem
import app.datastore.ListType

class TabView : LinearLayout, View.OnClickListener {
    /**
     * Tabs are kept in the order they were added, so each tab's index here equals the id setTabs
     * gives it.
     */
    internal val items = arrayListOf<TabItem>()
    internal var currentPosition = 0
        private set
    internal var argTabItemClick: ((Int) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = HORIZONTAL
        // Rounded light grey background
        background = UiFactory.createRoundedDrawable(
            radius = dpToPx(8f).toFloat(),
            fillColor = -1381654
        )
    }

    fun setTabs(
        tabs: ArrayList<String>,
        iconFont: Boolean,
        restoreSaved: Boolean
    ) = tabs.forEachIndexed { id, value ->
        val tab = TabItem(context).apply {
            this.id = id
            if (iconFont) {
                typeface = Typeface.create(
                    Typeface.createFromAsset(context.assets, "fonts/sallaicons.ttf"),
                    Typeface.NORMAL
                )
                textSize = 15f
                val padding = dpToPx(8f)
                val padding1 = dpToPx(16f)
                setPadding(padding1, padding, padding1, padding)

            }
            text = value
            setOnClickListener(this@TabView)
        }
        addView(tab)
        items.add(tab)
    }.also {
        if (!restoreSaved) {
            // Assumes tabs is not empty. With restoreSaved, a saved horizontal layout also needs
            // at least two tabs.
            items[0].select()
        } else {
            // Restore the list layout saved by selectTab, vertical when nothing is saved
            val savedType = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("list_type", "") ?: ""
            val reader = JsonReader(StringReader(savedType))
            reader.isLenient = true
            val listType: ListType? = Gson().fromJson(reader, ListType::class.java)
            // A null parse result counts as Vertical. Any other layout selects the second tab and
            // moves currentPosition to 1 to match.
            if ((listType ?: ListType.Vertical) == ListType.Vertical) {
                items[0].select()
            } else {
                items[1].select()
                currentPosition = 1
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            selectTab(v.id)
        }
    }

    fun selectTab(position: Int) {
        // Choosing the tab that is already selected does nothing: no repaint, no save and no
        // callback.
        if (currentPosition != position) {
            for (tab in items) {
                tab.setTextColor(Color.BLACK)
                tab.background = UiFactory.createRoundedDrawable(
                    radius = tab.dpToPx(8f).toFloat(),
                    fillColor = -1381654
                )
            }
            items[position].select()
            // Only position 0 maps to Vertical, so position 2 would also be saved as Horizontal.
            val listType = when (position) {
                0 -> ListType.Vertical
                else -> ListType.Horizontal
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("list_type", Gson().toJson(listType)).apply()
            currentPosition = position
            // Runs after currentPosition is updated, so the listener sees the new index.
            argTabItemClick?.invoke(currentPosition)
        }

    }
}
