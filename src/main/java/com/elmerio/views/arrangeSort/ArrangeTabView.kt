package com.elmerio.views.arrangeSort

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The arrangement switch of a product list: a list tab and a grid tab, in that order in [items].
 */
class ArrangeTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    val items: List<Tab> = listOf(newTab(), newTab())

    init {
        // The list and grid glyphs of the icon font, as the brands list's tabs carry them.
        items[0].text = app.util.codePointToString(59871)
        items[1].text = app.util.codePointToString(59687)
        items.forEach { addTab(it) }
    }
}
