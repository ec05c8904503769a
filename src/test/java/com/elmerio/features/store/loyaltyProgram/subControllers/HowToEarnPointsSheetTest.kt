/*
 * Checks the how-to-earn flow from the loyalty screen's list of ways to earn points, whose rows
 * are `PointViewHolder`s in `primaryList`. Tapping a row's action shows
 * `HowToEarnPointsSheetFragment`, which the tests find by tag in the loyalty fragment's child
 * manager. `openSheet` wraps that sequence: navigate, wait for enough rows, click, then wait until
 * the sheet is laid out. The tests then read its text, layout order, button colours, hidden
 * headers and the map intent from a branch address. Each test either starts the backend and points
 * `baseUrl` at it, or starts on an edited seed.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ui.loyalty.PointViewHolder
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.start.StartSupport
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ResourceColors

/**
 * The loyalty screen lists the stand-in's ways to earn points; a point's action opens the
 * how-to-earn sheet with that point's steps and conditions.
 */
@RunWith(RobolectricTestRunner::class)
class HowToEarnPointsSheetTest {

    /**
     * Stops the support's backend after each test, including tests that start it directly.
     */
    @After
    fun stop() = StartSupport.stop()

    @Test
    fun pointActionShowsHowToEarnIt() {
        // Port 0 lets the backend choose a free port, and the one it returns goes into the base
        // URL.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.loyaltyFragment)

        var row: PointViewHolder? = null
        runLooperUntil {
            val list = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)
                ?.binding?.primaryList
            // The first attached row. The cast assumes every row of this list is a
            // `PointViewHolder`.
            row = list?.getChildAt(0)?.let { list.getChildViewHolder(it) as PointViewHolder }
            row != null
        }
        assertEquals("Buy", row!!.binding.titleText.text.toString())
        row!!.binding.actionText.performClick()

        val loyalty = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java)!!
        var sheet: HowToEarnPointsSheetFragment? = null
        var ways: List<String> = emptyList()
        runLooperUntil {
            sheet = loyalty.childFragmentManager.findFragmentByTag("HowToEarnPointsSheetFragment") as? HowToEarnPointsSheetFragment
            // Every child of the ways list is assumed to be a TextView. A missing sheet or binding
            // yields an empty list, so the loop keeps polling.
            ways = (sheet?.binding?.rvExchangePoints as ViewGroup?)?.children?.map { (it as TextView).text.toString() }?.toList().orEmpty()
            ways.size == 2
        }
        assertEquals("Buy", sheet!!.binding!!.name.text.toString())
        // Both the vertical order and a measured close icon are checked, so a layout pass has
        // already run.
        assertEquals("the ways are over the name, or the close icon has no size", true, sheet!!.binding!!.name.bottom <= sheet!!.binding!!.rvExchangePoints.top && sheet!!.binding!!.endIcon.width > 0)
        assertEquals("Add products to the cart", ways[0])
        // Only the prefix is fixed, and the rest of the text is left unchecked.
        assertEquals(true, ways[1].startsWith("Order from the app (+1"))
    }

    /** Opens the loyalty page and taps the action of the way in row [at]; the sheet it shows. */
    private fun openSheet(activity: com.elmerio.features.mainActivity.MainActivity, at: Int): HowToEarnPointsSheetFragment {
        homeTab(activity).navigate(R.id.loyaltyFragment)
        var loyalty: LoyaltyProgramFragment? = null
        // Waits until the row at `at` exists, so `getChildAt(at)` below isn't null.
        runLooperUntil { loyalty = shown(activity.supportFragmentManager, LoyaltyProgramFragment::class.java); (loyalty?.binding?.primaryList?.childCount ?: 0) > at }
        (loyalty!!.binding!!.primaryList.let { it.getChildViewHolder(it.getChildAt(at)) } as PointViewHolder).binding.actionText.performClick()
        var sheet: HowToEarnPointsSheetFragment? = null
        // Waiting for `isLaidOut` makes sizes, positions and drawn backgrounds readable by the
        // callers.
        runLooperUntil { sheet = loyalty!!.childFragmentManager.findFragmentByTag("HowToEarnPointsSheetFragment") as? HowToEarnPointsSheetFragment; sheet?.view?.isLaidOut == true }
        return sheet!!
    }

    @Test
    fun sheetKeepsItsActionColours() {
        StartSupport.startOnSeed { seed ->
            val points = seed.getAsJsonObject("loyalty").getAsJsonArray("points")
            // A completed second way, which `openSheet(activity, 1)` reaches as row 1.
            points.add(JsonParser.parseString("""{"id": 2, "name": "Complete your profile", "points": 5, "is_completed": true, "description": "Add your birthday"}"""))
            points[0].asJsonObject.addProperty("description", "Every order counts")
        }
        val activity = startAndWaitForMain()
        val done = openSheet(activity, 1).binding!!
        // A completed way's button background is this fixed resource colour.
        assertEquals(ResourceColors.getColor(activity, 0x7f0600bb), (done.btnAction.background as GradientDrawable).color!!.defaultColor)
        // Closes the first sheet before the second is opened from the loyalty screen.
        activity.onBackPressedDispatcher.onBackPressed()
        val open = openSheet(activity, 0).binding!!
        assertEquals("Every order counts", open.tvAction.text.toString())
        // The label's text colour must differ from its button's fill.
        assertNotEquals("the label is the colour of its button", (open.btnAction.background as GradientDrawable).color!!.defaultColor, open.tvAction.currentTextColor)
    }

    @Test
    fun wayWithoutBranchesShowsNoBranchHeaders() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val sheet = openSheet(startAndWaitForMain(), 0).binding!!
        // The header's text is set even though, as checked next, it isn't shown.
        assertEquals("Branches", sheet.branchesHeader.text.toString())
        // The default seed gives this way no branches, so neither header is shown.
        assertEquals(listOf(false, false), listOf(sheet.branchesHeader.isShown, sheet.descHeader.isShown))
    }

    @Test
    fun branchAddressOpensMapsWithApproximateLocation() {
        StartSupport.startOnSeed { seed ->
            seed.getAsJsonObject("loyalty").getAsJsonArray("points")[0].asJsonObject.add("branches",
                JsonParser.parseString("""[{"name": "Olaya", "address": "Olaya St", "location": {"lat": 24.7, "lon": 46.6}}]"""))
        }
        val activity = startAndWaitForMain()
        // Grants coarse location before the sheet opens.
        org.robolectric.Shadows.shadowOf(activity.application).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val table = openSheet(activity, 0).binding!!.table
        // The address TextView in the table's first row, matched by the seeded address text.
        val address = (table.getChildAt(0) as ViewGroup).children.filterIsInstance<TextView>().first { it.text.toString() == "Olaya St" }
        address.performClick()
        // The standard geo URI carries the branch's lat and lon both as the position and as the
        // query.
        assertEquals("geo:24.7,46.6?q=24.7,46.6", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.data?.toString())
    }
}
