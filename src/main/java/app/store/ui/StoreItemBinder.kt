/*
 * Implements one tab listener whose three callbacks branch on `kind` and cast `target` to a
 * different host in each branch. In `a`, kind 0 uses a TabLayout. Kind 1 is a
 * ProductsCategoryFragment and kind 2 a LoyaltyProgramFragment. In `b`, kind 3 is a ViewPager and
 * kind 4 a ViewPager2, and any other kind is a DalviLinDetailsFragment. Callback `a` restyles a
 * tab with theme colours, `b` applies primary styling and pushes the tab's index or attached
 * object into the host, and `c` acts only for kind 0. A `target` that does not match its `kind`
 * fails with ClassCastException at the cast.
 */
package app.store.ui

import L1.b_2
import android.widget.TextView
import app.databinding2.LoyaltyTermsBinding
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import app.util.createRoundedDrawable
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.setFontTypeface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import h7.d_2
import h7.g_2

// Tab listener shared by several screens; `kind` selects which screen's behaviour applies.
class StoreItemBinder(
    val target: Any,
    val kind: Int
) : d_2 {
    /**
     * Every branch returns quietly when the tab item or its view is null or of another type; for
     * kind 0 the safe call skips the cast of `target` too.
     */
    override fun a(tabItem: g_2?) {
        when (kind) {
            0 -> {
                val elmerioTextView = tabItem?.d as? ElmerioTextView
                elmerioTextView?.setTextColor(b_2.a((target as TabLayout).context, 2131099797))
            }
            1 -> {
                val categoryTextView = tabItem?.d as? TextView ?: return
                val viewModel = target as ProductsCategoryFragment
                // The colour from app data wins, and the theme colour is used only when any link
                // of the assistant-bar chain is null.
                val assistantColor = viewModel.appData.assistantBar?.categoryBar?.unselectedItemColor?.toInt()
                categoryTextView.setTextColor(assistantColor ?: getThemeColor(categoryTextView, 2131099818))
                setFontTypeface(categoryTextView, FontTypeface.MEDIUM)
            }
            2 -> {
                val titleView = tabItem?.d?.findViewById<ElmerioTextWithIconView>(R.id.stv_title) ?: return
                val fragment = target as LoyaltyProgramFragment
                // Here the tab gets 6dp vertical padding and no side padding, against 18dp sides
                // in `b`, so the wider pill from `b` shrinks back.
                val verticalPadding = dpToPx(6.0f)
                (tabItem?.a as? LoyaltyProgram.Prize)?.let { prize ->
                    titleView.setIcon(fragment.getPrizeIcon(prize))
                    titleView.setIconColor(getThemeColor(titleView, 2131099818))
                }
                titleView.setTitleColor(getThemeColor(titleView, 2131099818))
                titleView.setPadding(0, verticalPadding, 0, verticalPadding)
                // Clearing the background removes the rounded primary-colour pill that `b` sets.
                tabItem?.d?.findViewById<ConstraintLayout>(R.id.clContainer)?.background = null
            }
            // The pager kinds react only in `b`.
            3, 4 -> Unit
            else -> {
                val titleView = tabItem?.d?.findViewById<ElmerioTextWithIconView>(R.id.stv_title) ?: return
                // A null or 0 `c` picks the first glyph and any other value the second, the same
                // rule `b` uses, so a tab's icon stays the same in both styles.
                val icon = if ((tabItem?.c ?: 0) == 0) "\uEB7B" else "\uEB98"
                titleView.setIcon(icon)
                titleView.setIconColor(getThemeColor(titleView, 2131099818))
                titleView.setTitleColor(getThemeColor(titleView, 2131099818))
            }
        }
    }

    /**
     * Only kind 0 reacts here, repainting the text in the primary colour just as `b` does.
     */
    override fun c(tabItem: g_2?) {
        when (kind) {
            0 -> {
                val elmerioTextView = tabItem?.d as? ElmerioTextView ?: return
                elmerioTextView.setTextColor(getPrimaryColor())
            }
            else -> Unit
        }
    }

    /**
     * Besides styling, this is the only callback that changes host state: it reloads products,
     * swaps adapters or moves a pager.
     */
    override fun b(tabItem: g_2) {
        when (kind) {
            0 -> {
                val elmerioTextView = tabItem.d as? ElmerioTextView ?: return
                elmerioTextView.setTextColor(getPrimaryColor())
            }
            1 -> {
                val categoryTextView = tabItem.d as? TextView ?: return
                val viewModel = target as ProductsCategoryFragment
                setFontTypeface(categoryTextView, FontTypeface.BOLD)
                val assistantColor = viewModel.appData.assistantBar?.categoryBar?.selectedItemColor?.toInt()
                categoryTextView.setTextColor(assistantColor ?: getThemeColor(categoryTextView, 2131099754))
                // The flag is set before the category is resolved, so it stays set even when
                // `tabItem.a` is not a StoreCategory and nothing is refreshed.
                viewModel.hasPendingChange = true
                // Index 0 means the default category; otherwise, for example, a category whose
                // numId is 42 sets categoryId to "42", and a null numId sets it to null before the
                // reload.
                if (tabItem.c == 0) {
                    viewModel.categoryId = viewModel.defaultCategoryId
                    viewModel.refreshProducts()
                } else {
                    (tabItem.a as? StoreCategory)?.let { category ->
                        viewModel.categoryId = category.numId?.toString()
                        viewModel.refreshProducts()
                    }
                }
            }
            2 -> {
                val selectedPosition = tabItem.c
                val fragment = target as LoyaltyProgramFragment
                // Stored before the title lookup, so the position is kept even when the tab has no
                // title view.
                fragment.scrollPosition = selectedPosition
                val titleView = tabItem.d?.findViewById<ElmerioTextWithIconView>(R.id.stv_title) ?: return
                val verticalPadding = dpToPx(6.0f)
                // The 18dp sides, 6dp top and bottom and 50dp-radius background form the pill of
                // this tab.
                val horizontalPadding = dpToPx(18.0f)
                titleView.setTitleColor(-1)
                titleView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                tabItem.d?.findViewById<ConstraintLayout>(R.id.clContainer)?.background = createRoundedDrawable(
                    radius = applyDimensionUnit(50.0f, DimensionUnit.DP),
                    color = getPrimaryColor()
                )
                val adapter = fragment.secondaryAdapter
                if (tabItem.c == 0) {
                    titleView.setIcon(fragment.getPrizeIcon(fragment.allPrize))
                    titleView.setIconColor(-1)
                    // Index 0 lists every item as a new ArrayList copy of `items`; any other index
                    // lists only that prize's items, or an empty list when they are null.
                    adapter.updatePrizes(fragment.languageWords, ArrayList(fragment.items), fragment.settingsManager.displaySetting)
                } else {
                    (tabItem.a as? LoyaltyProgram.Prize)?.let { prize ->
                        titleView.setIcon(fragment.getPrizeIcon(prize))
                        titleView.setIconColor(-1)
                        adapter.updatePrizes(fragment.languageWords, prize.items ?: arrayListOf(), fragment.settingsManager.displaySetting)
                    }
                }
            }
            3 -> {
                // The tab index is used directly as the page index, so tabs and pages must be in
                // the same order.
                val selectedPosition = tabItem.c
                (target as ViewPager).currentItem = selectedPosition
            }
            4 -> {
                // Same index mapping as kind 3, applied to a ViewPager2.
                val selectedPosition = tabItem.c
                (target as ViewPager2).b(selectedPosition)
            }
            else -> {
                // Index 0 shows the products adapter and any other index the categories adapter;
                // when `binding` is null, only the title styling changes.
                val fragment = target as DalviLinDetailsFragment
                tabItem.d?.findViewById<ElmerioTextWithIconView>(R.id.stv_title)?.apply {
                    setTitleColor(getPrimaryColor())
                    setIcon(if (tabItem.c == 0) "\uEB7B" else "\uEB98")
                    setIconColor(getPrimaryColor())
                }
                (fragment.binding as LoyaltyTermsBinding?)?.recyclerView?.let { recyclerView ->
                    recyclerView.adapter = if (tabItem.c == 0) {
                        fragment.getProductsAdapter()
                    } else {
                        fragment.categoriesAdapter.value
                    }
                }
            }
        }
    }
}
