/*
 * Binds a loaded loyalty program into the fragment's views. It readies each point's computed
 * fields, then reads the first stored loyalty-points value to choose between the points panel and
 * the login view. Next it fills the points adapter and flattens every prize's items into
 * fragment.items. Prize tabs are built only while the prize tab layout is empty, with
 * fragment.allPrize put first; on later loads the saved scroll position is restored instead. Last,
 * it installs the top tabs' listener, adds the earn-points and rewards tabs once and selects the
 * first. Every click handler here is a LoyaltyProgramClickListener, and its type number picks the
 * behavior.
 */
package app.loyalty

import android.view.View
import app.data.UiAction
import app.extensions.createTabView
import app.extensions.setTabSpacing
import com.elmerio.features.store.loyaltyProgram.isSarSymbolEnabled
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.loadImage
import app.util.setCornerRadii
import app.util.setOnClick
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.models.LoyaltyProgram
import kotlinx.coroutines.flow.firstOrNull

suspend fun loadLoyaltyProgram(action: UiAction,fragment: LoyaltyProgramFragment) {
    // The cast throws unless the action is a LoyaltyProgramSuccess, so callers must pass only that
    // action.
    val loyaltyProgram = (action as LoyaltyProgramSuccess).loyaltyProgram

    // This runs before the points reach the adapter below, so the adapter receives points with
    // their computed fields already set.
    loyaltyProgram.points?.forEach {
        it.initializeComputedFields()
    }

    // Only the first emitted value is read. A flow that ends empty or emits null gives null here,
    // and that case shows the login view instead of the points panel.
    val userDetails =
        fragment.userDataStore.loyaltyPointsFlow().firstOrNull()

    val languageWords = fragment.languageWords
    val bindingObj = fragment.binding

    // With a null binding no view is touched, although the point setup and the data-store read
    // above still run.
    bindingObj?.let { bindingObj ->
        val emptyView = bindingObj.loginView

        emptyView.languageWords = languageWords

        val primaryColor = getThemeColor(bindingObj.root, 2131100976)
        val cornerRadius = applyDimensionUnit(12.0f, DimensionUnit.DP)

        val drawable = UiFactory.createRoundedDrawable(
            radiusPx = cornerRadius,
            pressedTintRes = primaryColor
        )
        val acivtiyImage=bindingObj.ivBanner
        acivtiyImage?.background = drawable

        emptyView.titleView.visibility=View.VISIBLE

        emptyView.messageView.visibility=View.VISIBLE


        // Listener type 0 dispatches NavigationEvent to the activity when the login view is
        // clicked.
        bindingObj.loginView.setOnClick(LoyaltyProgramClickListener(fragment,0))


        val radius = applyDimensionUnit(8.0f, DimensionUnit.DP)
        acivtiyImage.setCornerRadii(
            radius,
            radius,
            radius,
            radius
        )

        val footerLayout= bindingObj.pointsContainer
        // For a user with 150 points, the points panel shows, the login view hides and emptyView
        // displays "150".
        if (userDetails != null) {
            footerLayout.visibility=View.VISIBLE
            emptyView.visibility=View.GONE
            bindingObj.emptyView.text = userDetails.points.toString()
            // The banner shows only when there is stored user data and the program has an image.
            // In the logged-out branch its visibility is left unchanged.
            loyaltyProgram.image?.let {
                acivtiyImage.loadImage(it)
                acivtiyImage.visibility = View.VISIBLE
            } ?: run {
                acivtiyImage.visibility = View.GONE
            }


        } else {
            footerLayout.visibility=View.GONE
            emptyView.visibility=View.VISIBLE

        }

    }

    // This replaces the tab listener on every load, so repeated loads keep a single listener.
    bindingObj?.let { activityStoreBaseBinding ->
        activityStoreBaseBinding.tbPrizes?.clearOnTabSelectedListeners()
        activityStoreBaseBinding.tbPrizes?.addOnTabSelectedListener(PrizeTabListener(fragment))
    }


    bindingObj?.let { bindingObj ->
        bindingObj.hintView.text = fragment.languageWords.pages.loyaltyProgram["complete_tasks_desc"]

        val tabLayout: TabLayout? = bindingObj.tbPrizes

        loyaltyProgram.points?.let { points ->
            val pointItemClickListener = LoyaltyProgramClickListener(
                fragment = fragment,
                type = 1
            )

            val adapter = fragment.adapter
            // Type 1 runs the tapped point's own action, and type 2 opens the how-to-earn sheet
            // for that point.
            adapter.onPointClicked = pointItemClickListener
            adapter.onPointActionClicked =
                LoyaltyProgramClickListener(
                    fragment = fragment,
                    type = 2
                )

            val currencyText =fragment.binding2.value

            adapter.apply {
                currency = currencyText
                this.languageWords = fragment.languageWords
            }


            // Clearing before adding replaces the list rather than appending to it, so repeated
            // loads don't duplicate points. The full-change notify matches this whole-list swap.
            adapter.items.run {
                clear()
                addAll(points)
            }
            adapter.notifyDataSetChanged()
        }


        loyaltyProgram.prizes?.let { prizes ->
            val allProductsList = mutableListOf<ArrayList<LoyaltyProgram.PrizeItem>>()
            prizes.forEach { prize: LoyaltyProgram.Prize ->
                prize.items?.let { items: ArrayList<LoyaltyProgram.PrizeItem> ->
                    allProductsList.add(items)
                }
            }

            // Two prizes with 2 and 3 items give 5 entries here. Prizes whose items are null add
            // nothing.
            fragment.items = allProductsList.flatten()

            // A null tab layout makes this comparison false, so that case falls to the else
            // branch, where every call is null-safe and does nothing.
            if (tabLayout?.tabCount==0) {
                val isAllPrize = LoyaltyProgramClickListener(
                    fragment = fragment,
                    type = 3
                )
                // Type 3 returns true for any prize with the same id as fragment.allPrize.
                // Removing those first keeps the all-prize entry from appearing twice once it is
                // inserted at index 0.
                prizes.removeIf { isAllPrize(it) as Boolean }

                prizes.add(0, fragment.allPrize)

                val nonNullPrizes: List<LoyaltyProgram.Prize>? = loyaltyProgram.prizes
                val activityStoreBaseBinding = bindingObj.tbPrizes

                if (activityStoreBaseBinding != null) {
                    if (nonNullPrizes != null) {
                        // A tab is created only for a prize that has a title, so untitled prizes
                        // get no tab.
                        for (prize in nonNullPrizes) {
                            prize.title?.let { title ->
                                val customView = activityStoreBaseBinding.context.createTabView(title,
                                    LoyaltyProgramFragment.getPrizeIcon(prize))
                                val githubTab: TabLayout.Tab = activityStoreBaseBinding.newTab()
                                githubTab.setCustomView(customView)
                                githubTab.setTag(prize) // Store the Prize object as the tab's tag
                                activityStoreBaseBinding.addTab(githubTab)
                            }
                        }
                    }

                    activityStoreBaseBinding.setTabSpacing(-10)
                }
            }
            else{
                (tabLayout?.getTabAt(fragment.scrollPosition))?.select()

                tabLayout?.setScrollPosition(fragment.scrollPosition, 0f, true)
            }

            with(fragment.secondaryAdapter) {
                // With at most one prize the items are shown directly; an empty prize list shows
                // no items.
                if(prizes.size<=1){
                    // With exactly one prize its items are copied into a new list. With none, an
                    // empty list is used.
                    val items: ArrayList<LoyaltyProgram.PrizeItem> =
                        ArrayList<LoyaltyProgram.PrizeItem>(prizes.firstOrNull()?.items ?: ArrayList<LoyaltyProgram.PrizeItem>())
                    this.updatePrizes(
                        fragment.languageWords,
                        items,
                        fragment.settingsManager.isSarSymbolEnabled()
                    )
                }
                // Type 4 opens the prize details page, and type 5 opens the product sheet when the
                // prize has a product id.
                onPrizeActionClicked = LoyaltyProgramClickListener(
                    fragment = fragment,
                    type = 4
                )::invoke
                onPrizeClicked = LoyaltyProgramClickListener(
                    fragment = fragment,
                    type = 5
                )::invoke
            }
        }?:kotlin.run {
            // A program without prizes hides the prize tab layout.
            tabLayout?.visibility=View.GONE
        }

    }

    bindingObj?.let { activityStoreBaseBinding ->
        val tabLayout: TabLayout = activityStoreBaseBinding.firstTabs
        // Clearing first keeps a single selection listener on this layout across repeated loads.
        tabLayout.clearOnTabSelectedListeners()
        tabLayout.addOnTabSelectedListener(LoyaltyTabSelectionListener(fragment, tabLayout, loyaltyProgram))

        tabLayout.setSelectedTabIndicatorColor(getPrimaryColor())

        // Each tab's tag marks which one it is, false for earn points and true for rewards.
        val earnPointsTab: TabLayout.Tab = tabLayout.newTab()
        earnPointsTab.setTag(false)

        val earnPointsTitle = fragment.languageWords.pages.loyaltyProgram["earn_points"]

        val customViewEarnPoints = LoyaltyProgramFragment.createTab(text = earnPointsTitle, tabLayout = tabLayout)
        earnPointsTab.setCustomView(customViewEarnPoints)

        val rewardsTab: TabLayout.Tab = tabLayout.newTab()
        rewardsTab.setTag(true)

        val rewardsTitle = fragment.languageWords.pages.loyaltyProgram["rewards"]

        val customViewRewards = LoyaltyProgramFragment.createTab(text = rewardsTitle, tabLayout = tabLayout)
        rewardsTab.setCustomView(customViewRewards)

        // Both tabs are built on every load but added only while the layout is empty, so reloads
        // don't add duplicates.
        if (tabLayout.tabCount == 0) {
            tabLayout.addTab(earnPointsTab)
            tabLayout.addTab(rewardsTab)
        }
        // The first tab is reselected on every load.
        tabLayout.getTabAt(0)?.run{
            this.select()
        }

    }

}
