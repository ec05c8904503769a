/*
 * A LinearLayoutManager that reports a large fixed extra layout space, so RecyclerView lays out
 * items well beyond the visible area.
 */
package com.elmerio.utils.recyclerViewExtensions

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager(context: Context) : LinearLayoutManager(context) {
    val defaultExtraLayoutSpace = 24000
    val extraLayoutSpaceOverride = -1

    /**
     * The override wins only when positive; at -1 the default 24000 is returned.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpaceOverride > 0) {
            extraLayoutSpaceOverride
        } else defaultExtraLayoutSpace
    }
}
