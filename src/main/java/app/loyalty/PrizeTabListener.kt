package app.loyalty

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.isSarSymbolEnabled
import com.elmerio.models.LoyaltyProgram
import com.google.android.material.tabs.TabLayout

/**
 * The loyalty screen's prize tabs (the loyalty kind of `app.store.ui.StoreItemBinder`, which stays
 * out): the "all" tab lists every prize's items, another tab its own prize's items.
 */
internal class PrizeTabListener(private val fragment: LoyaltyProgramFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.scrollPosition = tab.position
        val items = if (tab.position == 0) fragment.items else (tab.tag as? LoyaltyProgram.Prize)?.items.orEmpty()
        fragment.secondaryAdapter.updatePrizes(fragment.languageWords, ArrayList(items), fragment.settingsManager.isSarSymbolEnabled())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
