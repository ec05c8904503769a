/*
 * Draws the highlight behind the tab bar's tabs. The constructor shapes five indicator views in
 * tab order according to the tab bar design in the injected AppData, or hides the whole row when
 * there is no known design. setTabsSize then shows only as many tab frames as there are tabs.
 * setTabBackground moves a single rounded fill of a given color onto one indicator and clears the
 * rest. The constructor reads appData right after inflating, so the injection must already be done
 * by then.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.databinding2.FrameLayoutsBinding
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import javax.inject.Inject
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.views.InjectableConstraintLayout

class CustomBackgroundBottomTabsView : InjectableConstraintLayout {

    /**
     * Assigned once in the constructor; being nullable, every use goes through a safe call.
     */
    private val binding: FrameLayoutsBinding?

    @Inject
    lateinit var appData: AppData

    /**
     * Makes an indicator a pill 36 dp tall and 52 dp wide behind the tab, faded to a quarter
     * opacity unless the design is Background.
     */
    private fun setBackgroundMode(view: View) {
        // Assigning layoutParams again, rather than only changing its fields, makes the view ask
        // for a new layout with the new size.
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            height = 36f.dpToPx()
            width = 52f.dpToPx()

        }

        if (appData.tabBar?.elementDesign != TabBar.TabBarDesign.Background) {
            view.alpha = 0.25f
        }
    }

    /**
     * Only the width changes, to 44 dp; the height stays whatever the layout gave the view.
     */
    private fun setDashTopMode(view: View) {
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            width = 44f.dpToPx()
        }

    }

    /**
     * Shrinks the indicator to a 6 dp dot.
     */
    private fun setBottomMode(view: View) {
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            height = 6f.dpToPx()
            width = 6f.dpToPx()
        }

    }

    /**
     * Turns the indicator into a thin line, 30 dp wide and 1.5 dp high.
     */
    private fun setDashBottomMode(view: View) {
        view.layoutParams = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            height = 1.5f.dpToPx()
            width = 30f.dpToPx()
        }

    }

    /**
     * Each frame is shown once tabsCount reaches its slot: 3 shows frames 0 to 2 and hides 3 and
     * 4, 0 or less hides all of them, and anything above 5 still shows only five.
     */
    internal fun setTabsSize(tabsCount: Int) {
        binding?.apply {
            bg0Container.isVisible = tabsCount >= 1
            bg1Container.isVisible = tabsCount >= 2
            bg2Container.isVisible = tabsCount >= 3
            bg3Container.isVisible = tabsCount >= 4
            bg4Container.isVisible = tabsCount >= 5
        }

    }

    /**
     * Inflating with attach set to true adds the binding's views as children of this layout before
     * the design branch resizes them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 15) {
        binding = FrameLayoutsBinding.inflate(LayoutInflater.from(context), this, true)

        // A null tabBar or a null design goes to the else branch, like any design not listed.
        when (appData.tabBar?.elementDesign) {
            TabBar.TabBarDesign.TopDash -> {
                binding?.apply {
                    actionsLayout.gravity = Gravity.TOP
                    setDashTopMode(bg0)
                    setDashTopMode(bg1)
                    setDashTopMode(bg2)
                    setDashTopMode(bg3)
                    setDashTopMode(bg4)
                }

            }

            TabBar.TabBarDesign.BottomDash -> {
                binding?.apply {
                    actionsLayout.gravity = Gravity.BOTTOM
                    // BottomDash lifts the row 10 dp off the bottom edge; BottomDot below uses 6
                    // dp.
                    actionsLayout.layoutParams =
                        (actionsLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            setMargins(
                                0, 0,
                                0, 10f.dpToPx()
                            )
                        }

                    setDashBottomMode(bg0)
                    setDashBottomMode(bg1)
                    setDashBottomMode(bg2)
                    setDashBottomMode(bg3)
                    setDashBottomMode(bg4)
                }
            }

            TabBar.TabBarDesign.BottomDot -> {
                binding?.apply {
                    actionsLayout.gravity = Gravity.BOTTOM
                    actionsLayout.layoutParams =
                        (actionsLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            setMargins(
                                0, 0,
                                0, 6f.dpToPx()
                            )
                        }

                    setBottomMode(bg0)
                    setBottomMode(bg1)
                    setBottomMode(bg2)
                    setBottomMode(bg3)
                    setBottomMode(bg4)

                }
            }

            TabBar.TabBarDesign.Background -> {
                binding?.apply {
                    actionsLayout.gravity = Gravity.CENTER

                    setBackgroundMode(bg0)
                    setBackgroundMode(bg1)
                    setBackgroundMode(bg2)
                    setBackgroundMode(bg3)
                    setBackgroundMode(bg4)

                }
            }


            else -> {
                binding?.actionsLayout?.visibility = View.GONE
            }
        }

        // Starts with the first tab highlighted; with no selected color the highlight is black.
        setTabBackground(0, appData.tabBar?.selectedTabColor?.toInt() ?: Color.BLACK)


    }


    /**
     * Builds a new 8 dp rounded drawable on each call and clears all five indicators first, so at
     * most one shows a fill. For example, index 2 clears everything and then fills bg2, while an
     * index outside 0 to 4 leaves no tab highlighted.
     */
    fun setTabBackground(index: Int, color: Int) {

        val roundRect = UiFactory.createRoundedDrawable(
            radius = 8F.applyDimensionUnit(DimensionUnit.DP),
            fillColor = color
        )
        binding?.apply {
            bg0.background = null
            bg1.background = null
            bg2.background = null
            bg3.background = null
            bg4.background = null
        }
        when (index) {
            0 -> binding?.bg0?.background = roundRect
            1 -> binding?.bg1?.background = roundRect
            2 -> binding?.bg2?.background = roundRect
            3 -> binding?.bg3?.background = roundRect
            4 -> binding?.bg4?.background = roundRect
            else -> {}
        }
    }


}

// The binding names each tab's pill and its frame after the layout regions they fill, in tab order
// header, body, footer, side, overlay.
private val FrameLayoutsBinding.bg0: View get() = headerView
private val FrameLayoutsBinding.bg1: View get() = bodyView
private val FrameLayoutsBinding.bg2: View get() = footerView
private val FrameLayoutsBinding.bg3: View get() = sideView
private val FrameLayoutsBinding.bg4: View get() = overlayView
/**
 * setTabsSize shows and hides these frames, while the plain views above get the size and the
 * highlight.
 */
private val FrameLayoutsBinding.bg0Container: View get() = headerFrame
private val FrameLayoutsBinding.bg1Container: View get() = bodyFrame
private val FrameLayoutsBinding.bg2Container: View get() = footerFrame
private val FrameLayoutsBinding.bg3Container: View get() = sideFrame
private val FrameLayoutsBinding.bg4Container: View get() = overlayFrame
