/*
 * Seeds a store with a Pages about section of two links, a page record for Terms only, help
 * options with three filled values and a blank fourth, and no "save" word in English or Arabic.
 * The shared start and accountTab helpers launch the app and visit every tab, ending on the
 * account settings list, whose rows are found by their exact text. One test taps the Terms row and
 * expects the in-app page screen with no outside activity, after checking that the host kept three
 * help sections. The other opens the language sheet and expects its button to read "OK" with a
 * height.
 */
package com.elmerio.features.start

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.CatalogSupport.openTab
import com.elmerio.features.store.pageInfo.PageInfoFragment
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import com.elmerio.features.store.settings.SettingsFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The account tab's rows: a store page opens in the app's page screen; the language sheet's button
 * has a word though the store gives none; the help button keeps the store's three ways to reach it
 * (its blank fourth is left out) however often the tabs change.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountTabRowsTest {

    @After
    fun stop() = StartSupport.stop()

    private fun start(): MainActivity {
        // The seed is edited before the app starts, so the first load already sees these changes.
        StartSupport.startOnSeed { seed ->
            seed.getAsJsonArray("about").add(JsonParser.parseString("""{"id": "pages", "name": "Pages", "type": "Pages",
                "items": [{"id": "1", "name": "About us", "url": "https://store.example/about-us"}, {"id": "2", "name": "Terms", "url": "https://store.example/terms"}]}"""))
            // Only Terms gets a page record, and its id 2 matches the id of the Terms link that
            // the first test taps.
            seed.getAsJsonArray("pages").add(JsonParser.parseString("""{"id": 2, "slug": "terms", "name": "Terms", "content": "Be nice."}"""))
            // Instagram's value is the empty string, and it is the blank option that must not
            // become a section.
            seed.getAsJsonObject("settings").add("external_services", JsonParser.parseString("""{"get_button": {"services": {"get_button": {"options":
                {"whatsapp": "+966500000000", "telegram": "demostore", "email": "care@store.example", "instagram": ""}}}}}"""))
            // Removing save from both languages leaves the sheet's button with no store word, so
            // the "OK" check tests the fallback.
            for (lang in listOf("en", "ar")) seed.getAsJsonObject("translations").getAsJsonObject(lang).getAsJsonObject("common").getAsJsonObject("elements").remove("save")
        }
        return startAndWaitForMain()
    }

    /**
     * Only laid-out children of the list are searched, so a row scrolled out of view gives null.
     */
    private fun row(activity: MainActivity, text: String): View? =
        shown(activity.supportFragmentManager, SettingsFragment::class.java)?.binding?.recyclerView?.children?.firstOrNull { (it as? TextView)?.text?.toString() == text }

    private fun accountTab(activity: MainActivity) {
        // All four tabs are opened in turn, ending on the account tab whose settings list row()
        // reads.
        listOf(R.id.categories_navigation, R.id.home_navigation, R.id.cart_navigation, R.id.additional_navigation).forEach { openTab(activity, it) }
        // The About us row appears only once the seeded Pages section has loaded.
        runLooperUntil { row(activity, "About us") != null }
    }

    @Test
    fun aPageRowOpensThePageScreenAndTheHelpListKeepsItsSize() {
        val activity = start()
        accountTab(activity)
        // Three sections are the whatsapp, telegram and email options, with the blank instagram
        // left out after several tab changes.
        assertEquals(3, shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.sections.size)

        row(activity, "Terms")!!.performClick()
        val title = { shown(activity.supportFragmentManager, PageInfoFragment::class.java)?.binding?.titleView?.text?.toString() }
        runLooperUntil { title() == "Terms" }
        assertEquals("Terms", title())
        // A null next activity means the page did not leave the app for an outside viewer.
        assertNull(shadowOf(activity).nextStartedActivity)
        StartSupport.picture(activity.window.decorView, "page-terms")
    }

    @Test
    fun theLanguageSheetsButtonHasAWord() {
        val activity = start()
        accountTab(activity)
        row(activity, "Language")!!.performClick()
        val sheet = { shown(activity.supportFragmentManager, SelectLanguageSheetFragment::class.java) }
        // The wait lasts until both radio options are added, so the sheet is built before its
        // button is read.
        runLooperUntil { (sheet()?.binding?.radioGroup?.childCount ?: 0) == 2 }
        assertEquals("OK", sheet()!!.binding!!.button.text.toString())
        // A height greater than zero shows the button still has room inside the sheet.
        assertTrue("the button is pushed out of the sheet", sheet()!!.binding!!.button.height > 0)
        StartSupport.picture(sheet()!!.dialog!!.window!!.decorView, "language-sheet")
    }
}
