/*
 * Robolectric tests of the app's first launch, each run on a store seed edited through
 * StartSupport.startOnSeed before MainActivity starts via startAndWaitForMain. After that, each
 * test pumps the main looper with runLooperUntil until the screen or state it expects appears,
 * then asserts and saves a picture. The language-sheet tests register a recursive fragment
 * lifecycle callback in the block given to startAndWaitForMain, so pickLast can answer the sheet
 * as soon as it resumes. StartSupport.stop runs after every test.
 */
package com.elmerio.features.start

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.descendants
import com.elmerio.features.mainActivity.MainActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elmerio.features.store.homePage.HomePageFragment
import splash.SheetSelectLanguages
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A first launch for a store whose default language is English (listed after Arabic in the seed):
 * the app starts in English with the store's English words already saved when home opens, and back
 * on home leaves the app. The tabs switch cleanly: back on the first tab, only its screens are attached.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class FirstLaunchTest {

    /**
     * JUnit runs this after every test, failed ones included.
     */
    @After
    fun stop() = StartSupport.stop()

    private fun startEnglishStore() = StartSupport.startOnSeed { seed ->
        val supported = seed.getAsJsonObject("languages").getAsJsonArray("supported")
        // remove(0) returns the first entry and add appends it, so a list [a, b] becomes [b, a]
        // and [a, b, c] becomes [b, c, a]; no other language setting changes.
        supported.add(supported.remove(0))
        val elements = seed.getAsJsonObject("translations").getAsJsonObject("en").getAsJsonObject("common").getAsJsonObject("elements")
        // An English word that differs from any built-in wording, so the first test can tell that
        // the store's own words were saved.
        elements.addProperty("add_to_cart", "Put in basket")
    }

    @Test
    fun anEnglishStoreStartsInEnglishAndBackOnHomeLeaves() {
        startEnglishStore()
        val activity = startAndWaitForMain()
        // first() takes the flow's first value as soon as it is read, so the override must already
        // be stored when home is up, not fetched later.
        assertEquals("Put in basket", call { activity.viewModel.languageWordsDataStore.cachedLanguageWords().first() }.common.elements["add_to_cart"])
        assertEquals("en", call { activity.viewModel.currentLangShared.currentLangFlow.first() }.isoCode)
        StartSupport.picture(activity.window.decorView, "first-launch-home")

        activity.onBackPressedDispatcher.onBackPressed()
        // The assert below gives a named failure message if the wait ends without the activity
        // finishing.
        runLooperUntil { activity.isFinishing }
        assertTrue("back on home did not leave the app", activity.isFinishing)
    }

    @Test
    fun theFirstTabAgainLeavesOnlyItsScreens() {
        startEnglishStore()
        val activity = startAndWaitForMain()
        // A lambda, so each call looks the shown host up again instead of holding an instance that
        // may be replaced.
        val host = { shown(activity.supportFragmentManager, RalbeZaFragment::class.java) }
        // Waiting for all five items means getItem(4) below exists.
        runLooperUntil { host()?.binding?.bottomNavigation?.menu?.size() == 5 }
        val nav = host()!!.binding!!.bottomNavigation
        // The tags of the tab hosts that are still attached; a tab at index i is expected to be
        // tagged "bottomNavigation#i".
        val attached = { host()!!.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().filter { !it.isDetached }.map { it.tag } }
        // Visits the tabs out of order and ends on the first; after each click it waits until only
        // the clicked tab's host is attached, so a host left attached stops the loop.
        for (index in listOf(1, 4, 2, 0)) {
            // Clicks the item's own view, looked up by the menu item id, so the bottom
            // navigation's click handling runs.
            nav.findViewById<View>(nav.menu.getItem(index).itemId)!!.performClick()
            runLooperUntil { attached() == listOf("bottomNavigation#$index") }
        }
        assertEquals(listOf("bottomNavigation#0"), attached())
        assertEquals("each tab carries its word", "Home", nav.menu.getItem(0).title?.toString())
        StartSupport.picture(activity.window.decorView, "tabs-first-again")
    }

    private fun startArabicStore() = StartSupport.startOnSeed { it.getAsJsonObject("languages").addProperty("default", "ar") }

    @Test
    fun anArabicStoreOnAnEnglishDeviceAsksTheLanguageThenOpensHome() {
        startArabicStore()
        val names = mutableListOf<String>()
        // The callback is registered as recursive (the true below), so fragments nested under
        // other fragments report too.
        val activity = startAndWaitForMain { started ->
            started.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { if (f is SheetSelectLanguages) pickLast(f, names) }
            }, true)
        }
        // The sheet lists English first, so tapping the last button picks Arabic, which the
        // language check below confirms.
        assertEquals(listOf("English", "العربية"), names)
        // "Hand Grinder" is a product from the seed; finding its text under HomePageFragment shows
        // that home has loaded.
        runLooperUntil { homeShowsProducts(activity) }
        assertEquals("ar", call { activity.viewModel.currentLangShared.currentLangFlow.first() }.isoCode)
        StartSupport.picture(activity.window.decorView, "first-launch-arabic-home")
    }

    @Test
    fun leavingTheSplashBeforeTheLanguageSheetShowsDoesNotCrash() {
        startArabicStore()
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The splash loads the store's languages; the sheet is due a second later, so leave the app before then.
        val loading = System.currentTimeMillis() + 5_000
        // idle() only runs main-looper tasks due on Robolectric's paused clock, which Thread.sleep
        // does not move, so the sheet's delayed show stays pending while real time lets work on
        // other threads post back.
        while (System.currentTimeMillis() < loading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(null, shown(started.get().supportFragmentManager, SheetSelectLanguages::class.java))
        // Leaves the app while the sheet is still due.
        started.pause().stop().destroy()
        // Moves the paused clock two seconds on, past the sheet's delay, so the pending show runs
        // against the destroyed activity; the test fails if it throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(started.get().isDestroyed)
    }

    private fun homeShowsProducts(activity: MainActivity) = (shown(activity.supportFragmentManager, HomePageFragment::class.java)?.view as? ViewGroup)
        ?.descendants?.any { (it as? TextView)?.text?.toString() == "Hand Grinder" } == true

    @Test
    fun theSplashShowsNoDebugButtons() {
        startArabicStore()
        // Null means the check never ran; assertEquals(false, …) fails on null, so the test also
        // fails if the sheet never resumed or the button is absent.
        var debugShown: Boolean? = null
        startAndWaitForMain { started ->
            started.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    // Behind the first launch's language sheet the splash still shows.
                    if (f is SheetSelectLanguages) f.requireView().post {
                        debugShown = started.findViewById<View>(com.elmerio.R.id.btnSelectBaseUrl)?.isShown
                        pickLast(f, mutableListOf())
                    }
                }
            }, true)
        }
        assertEquals(false, debugShown)
    }

    /** Taps the language sheet's last button once its buttons are there. */
    private fun pickLast(sheet: SheetSelectLanguages, names: MutableList<String>) {
        // Every child of the sheet's root is cast to Button, so any other kind of child makes this
        // throw.
        val buttons = (sheet.view as ViewGroup).children.map { it as Button }.toList()
        // Until the buttons are added it retries every 100 ms on the sheet's view; .let { } turns
        // postDelayed's Boolean into the Unit this method returns.
        if (buttons.isEmpty()) return sheet.requireView().postDelayed({ pickLast(sheet, names) }, 100).let { }
        names += buttons.map { it.text.toString() }
        // The sheet is a dialog with its own window, so the picture is taken from that window's
        // decor view.
        StartSupport.picture(sheet.dialog!!.window!!.decorView, "first-launch-language-sheet")
        buttons.last().performClick()
    }

    @Test
    @Config(qualifiers = "ar-w411dp-h891dp-xxhdpi")
    fun anArabicScreenLaysOutRightToLeft() {
        startArabicStore()
        val activity = startAndWaitForMain()
        runLooperUntil { homeShowsProducts(activity) }
        assertEquals(View.LAYOUT_DIRECTION_RTL, shown(activity.supportFragmentManager, HomePageFragment::class.java)!!.requireView().layoutDirection)
        StartSupport.picture(activity.window.decorView, "arabic-home-rtl")
    }
}
