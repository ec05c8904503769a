/*
 * Restyles loyalty tabs as they change and switches the fragment's sections between points and
 * prizes. The section switch runs only in onTabUnselected and is chosen by the tab layout's
 * selectedTabPosition at that moment, not by the tab passed in. It writes through the fragment's
 * binding, so nothing changes when that binding is null.
 */
package app.loyalty

import androidx.core.view.isVisible
import app.util.getThemeColor
import app.util.getPrimaryColor
import app.util.setFontTypeface
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.R

internal class LoyaltyTabSelectionListener(
    private val fragment: LoyaltyProgramFragment,
    private val tabLayout: TabLayout,
    private val loyaltyProgram: LoyaltyProgram
) : TabLayout.OnTabSelectedListener {
    /**
     * The tab may be null here, and any tab whose custom view is not an ElmerioTextView is left
     * unstyled.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? ElmerioTextView)?.apply {
            setTextColor(getThemeColor(R.color.white))
            setFontTypeface(FontTypeface.MEDIUM)
        }
    }

    /**
     * Unselected tabs get the primary colour and bold type, while the selected one gets white and
     * medium.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as? ElmerioTextView)?.apply {
            setTextColor(getPrimaryColor())
            setFontTypeface(FontTypeface.BOLD)
        }

        val selectedTabPosition = tabLayout.selectedTabPosition
        fragment.binding?.apply {
            // Position 0 shows the section title and the points list and hides all prize views.
            if (selectedTabPosition == 0) {
                tvSectionTitle.isVisible = true
                tbPrizes.isVisible = false
                rvPoints.isVisible = true
                rvPrizes.isVisible = false
            } else {
                tvSectionTitle.isVisible = false
                rvPoints.isVisible = false
                rvPrizes.isVisible = true
                // A null prize list is treated like an empty one. For example, one prize hides the
                // prize tabs and three prizes show them.
                val prizes = loyaltyProgram.prizes
                // Prize tabs are only shown when there is more than one prize
                if (prizes.isNullOrEmpty()) tbPrizes.isVisible = false
                else {
                    tbPrizes.isVisible = prizes.size > 1
                }
            }
        }
    }
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
