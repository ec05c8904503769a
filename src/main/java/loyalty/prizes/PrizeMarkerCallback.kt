/*
 * Tab listener for the prize tabs. Selecting a tab records its index on the owning holder, styles
 * it as a white-on-primary pill and reloads the holder's prize list with that tab's items.
 * Unselecting restores dark text and drops the pill. Tab 0 stands for every prize, and other tabs
 * carry their prize in the tag.
 */
package loyalty.prizes

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import app.util.createRoundedDrawable
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getThemeColor
import com.elmerio.R
import com.elmerio.models.LoyaltyProgram
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.google.android.material.tabs.TabLayout

class PrizeMarkerCallback(
    val owner: PrizeViewHolder,
    val prizes: (ArrayList<LoyaltyProgram.Prize>)?
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.position).also {
            owner.selectedIndex = it
            tab.view?.findViewById<ElmerioTextWithIconView>(R.id.innerTxt)?.apply {
                val verticalPadding = dpToPx(6f)
                val horizontalPadding = dpToPx(18f)
                titleColor = Color.WHITE
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // The selected look is drawn on the tab's background container as a rounded shape
                // in the primary colour.
                tab.view?.findViewById<ConstraintLayout>(R.id.background)?.background = createRoundedDrawable(
                    radius = applyDimensionUnit(50f, DimensionUnit.DP),
                    primaryColor = getPrimaryColor()
                )
                if (tab.position == 0) {
                    icon = owner.prizeIcon(owner.allPrize)
                    iconColor = Color.WHITE
                    prizes?.let { list ->
                        val allItems = list.filter { it.items != null }.flatMap {
                            it.items ?: arrayListOf(LoyaltyProgram.PrizeItem())
                        }
                        owner.prizeAdapter.updatePrizes(owner.languageWords, ArrayList(allItems), owner.showAll)
                    }
                } else {
                    // A tab after the first with no prize tag returns here. It is styled as
                    // selected, but the list stays as it was.
                    val prize = tab.tag as? LoyaltyProgram.Prize ?: return
                    icon = owner.prizeIcon(prize)
                    iconColor = Color.WHITE
                    owner.prizeAdapter.updatePrizes(owner.languageWords, prize.items ?: arrayListOf(), owner.showAll)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.view?.findViewById<ElmerioTextWithIconView>(R.id.innerTxt)?.apply {
            val verticalPadding = dpToPx(6f)
            val prize = tab?.tag as? LoyaltyProgram.Prize
            // Only tabs carrying a prize tag get their icon reset to dark.
            if (prize != null) {
                icon =  owner.prizeIcon(prize)
                iconColor = getThemeColor(R.color.dark)
            }
            titleColor = getThemeColor(R.color.dark)
            // Horizontal padding goes back to 0, undoing the 18dp set on selection.
            setPadding(0, verticalPadding, 0, verticalPadding)
            tab?.view?.findViewById<ConstraintLayout>(R.id.background)?.background = null
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // nothing to do
    }

}
