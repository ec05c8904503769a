/*
 * Lays out list items well beyond the visible area, so they are ready before they scroll into
 * view.
 */
package com.elmerio.appTool.layoutsManager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager(context: Context) : LinearLayoutManager(context) {
    private val DEFAULT_EXTRA_SPACE = 24000
    private var extraSpaceOverride = -1

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // extraSpaceOverride starts at -1 and nothing here assigns it, so this returns 24000
        // pixels.
        return if (extraSpaceOverride > 0) extraSpaceOverride else DEFAULT_EXTRA_SPACE
    }
}
