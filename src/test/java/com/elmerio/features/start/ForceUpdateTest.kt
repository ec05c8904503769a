/*
 * Force-update tests. Each one writes a versions array into the seed, starts MainActivity and
 * looks up ForceUpdateSheetFragment by its class name as the tag, then either waits for its button
 * or watches for a fixed time to confirm no sheet shows.
 */
package com.elmerio.features.start

import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.forceUpdate.ForceUpdateSheetFragment
import com.elmerio.features.mainActivity.MainActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The store's minimum version for the app (5.0.29) decides the force-update sheet, whose button
 * opens the app's own store listing. The seed lists an iOS minimum too, which the app doesn't read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ForceUpdateTest {

    @After
    fun stop() = StartSupport.stop()

    private fun startWithMinimum(minimum: String): MainActivity {
        StartSupport.startOnSeed { seed ->
            seed.add("versions", JsonParser.parseString("""[{"platform": "ios", "minimum": "1.0.0"}, {"platform": "android", "minimum": "$minimum"}]"""))
        }
        return startAndWaitForMain()
    }

    /**
     * The sheet is added with its class name as the tag; the nullable cast gives null while it is
     * absent.
     */
    private fun sheet(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag(ForceUpdateSheetFragment::class.java.name) as ForceUpdateSheetFragment?

    @Test
    fun anOldAppShowsTheSheetAndItsButtonOpensTheAppsListing() {
        // 5.1.0 is above 5.0.29 (without the dots 510 is below 5029)
        val activity = startWithMinimum("5.1.0")
        // Waits until the button is actually on screen, not just created, before it is read and
        // clicked.
        runLooperUntil { sheet(activity)?.binding?.buttonView?.isShown == true }
        val button = sheet(activity)!!.binding!!.buttonView
        assertEquals("Update", button.text.toString())
        StartSupport.picture(sheet(activity)!!.dialog!!.window!!.decorView, "force-update")
        button.performClick()
        // nextStartedActivity pops one recorded intent and returns null when none remain, so the
        // sequence drains every started activity.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.data?.toString() }.toList()
        // Only the store-listing intents are kept, and exactly one is expected.
        assertEquals(listOf("https://play.google.com/store/apps/details?id=com.elmerio"), started.filter { it.contains("play.google") })
    }

    @Test
    fun aNewerAppShowsNoSheet() {
        // 4.9.100 is below 5.0.29 (without the dots 49100 is above 5029)
        val activity = startWithMinimum("4.9.100")
        // The absence of the sheet can't be awaited, so the looper is pumped for four seconds of
        // wall time and then checked.
        val until = System.currentTimeMillis() + 4000
        runLooperUntil { System.currentTimeMillis() > until }
        assertNull(sheet(activity))
    }
}
