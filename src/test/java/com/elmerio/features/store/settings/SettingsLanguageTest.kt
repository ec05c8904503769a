/*
 * Mounts the account navigation graph straight into the activity's content view, waits for the
 * settings list to offer Language, and opens the language sheet. In that sheet it picks whichever
 * of the two languages is not current, then confirms. It checks that the language store and the
 * default Locale both end up with that ISO code.
 */
package com.elmerio.features.store.settings

import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.selectLanguage.SelectLanguageSheetFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * The account tab (its graph starts at the settings screen) offers the store's languages; picking
 * the other one stores it, goes through the splash again and becomes the app's language.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsLanguageTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun settingsListsTheStoreLanguagesAndAPickChangesTheAppLanguage() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        // commitNow attaches the host at once, so its child fragment manager can be polled right
        // away.
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var settings: SettingsFragment? = null
        runLooperUntil {
            // settings is a var assigned inside the loop, so the fragment found on the last pass
            // is kept after it.
            settings = tab.childFragmentManager.fragments.firstOrNull() as? SettingsFragment
            settings?.rows?.any { it.first == "Language" } == true
        }
        val list = settings!!.binding!!.recyclerView
        // A row in the model may not have a bound view yet; the click needs the TextView.
        runLooperUntil { list.children.any { (it as TextView).text == "Language" } }
        list.children.map { it as TextView }.first { it.text == "Language" }.performClick()

        var sheet: SelectLanguageSheetFragment? = null
        runLooperUntil {
            // The sheet is looked up by tag in the settings fragment's own child manager, not the
            // activity's.
            sheet = settings!!.childFragmentManager.findFragmentByTag("SelectLanguageSheetFragment") as? SelectLanguageSheetFragment
            (sheet?.binding?.radioGroup?.childCount ?: 0) == 2
        }
        val buttons = sheet!!.binding!!.radioGroup.children.map { it as AppCompatRadioButton }.toList()
        assertEquals(listOf("English", "العربية"), buttons.map { it.text.toString() })
        val before = runBlocking { sheet!!.languageDataStore.currentLangFlow.first().isoCode }
        // Button 0 is English and button 1 is Arabic, so a current "ar" gives 0 ("en"); anything
        // else gives 1 ("ar").
        val other = if (before == "ar") 0 else 1
        // Waits until the sheet has checked a button before the pick is made.
        runLooperUntil { buttons.any { it.isChecked } }
        val expected = if (other == 0) "en" else "ar"
        buttons[other].performClick()
        runLooperUntil { sheet!!.selectedLanguage.isoCode == expected }
        sheet!!.binding!!.button.performClick()

        // The locale changes only after the splash has run again, so it is polled.
        runLooperUntil { Locale.getDefault().language == expected }
        assertEquals(expected, runBlocking { sheet!!.languageDataStore.currentLangFlow.first().isoCode })
        assertEquals(expected, Locale.getDefault().language)
    }
}
