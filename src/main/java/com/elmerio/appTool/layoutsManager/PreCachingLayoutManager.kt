package com.elmerio.appTool.layoutsManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager : LinearLayoutManager() {
    /**
     * Extra layout space in pixels, so items beyond the screen are laid out ahead of scrolling.
     */
    private val DEFAULT_EXTRA_SPACE = 24000
    private var extraSpaceOverride = -1

    /**
     * Any value above zero in extraSpaceOverride wins; otherwise the 24000 default is used.
     */
    override fun f1(state: RecyclerView.State): Int {
        return if (extraSpaceOverride > 0) extraSpaceOverride else DEFAULT_EXTRA_SPACE
    }
}
