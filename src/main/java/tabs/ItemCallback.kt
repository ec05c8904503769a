package tabs

import com.google.android.material.tabs.TabLayout

/** A tab row's callbacks: a tab left ([bindItem]), chosen ([onItemClicked]) or chosen again ([unbindItem]). */
interface ItemCallback {
    fun bindItem(item: TabLayout.Tab?)
    fun onItemClicked(item: TabLayout.Tab)
    fun unbindItem(item: TabLayout.Tab?)
}
