/*
 * Builds two help sections, a phone and an e-mail, and runs HelpClickHandler against the tab host
 * as the help button would. It waits for the sheet to show both chips, checks that the chips sit
 * below the title and that the close icon has a width, then taps the first chip. It expects the
 * sheet to close and a dial intent to start for the phone section's number.
 */
package com.elmerio.features.ralbeZaFragment.helpButtons

import android.content.Intent
import android.view.View
import app.util.AppStyleConfig
import app.util.HelpClickHandler
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.SettingsModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The help button of a store with several ways to reach it opens the sheet of them; a tapped one opens its app. */
@RunWith(RobolectricTestRunner::class)
class HelpButtonsSheetTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun tappedSectionOpensItsApp() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val host = shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!
        // Each section carries an icon string, an ARGB colour with full alpha, a label and the
        // section it opens.
        val sections = arrayListOf(
            SettingsModel.FabSectionUI("\uEFe9", 0xFF34C759.toInt(), "+966110000000", SettingsModel.FabSection.Phone("+966110000000")),
            SettingsModel.FabSectionUI("\uEEf3", 0xFFD44638.toInt(), "care@store.example", SettingsModel.FabSection.Email("care@store.example")),
        )
        // A bare View serves as the click's source, because the handler is invoked directly rather
        // than through a real button.
        HelpClickHandler(host, sections, 1).invoke(View(activity))

        var sheet: HelpButtonsSheetFragment? = null
        val chips = { sheet?.binding?.list }
        // The sheet is captured inside the wait so later lines can reuse it, and a child count of
        // 2 means both chips are laid out.
        runLooperUntil { sheet = shown(activity.supportFragmentManager, HelpButtonsSheetFragment::class.java); (chips()?.childCount ?: 0) == 2 }
        assertTrue("the sections are over the title, or the close icon has no size", sheet!!.binding!!.titleText.bottom <= chips()!!.top && sheet!!.binding!!.actionTextIcons.width > 0)
        chips()!!.getChildAt(0).performClick()
        runLooperUntil { shown(activity.supportFragmentManager, HelpButtonsSheetFragment::class.java) == null }
        // nextStartedActivity takes the intent the activity recorded when the chip was tapped.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started?.action)
        // The phone section becomes a tel: URI carrying its number.
        assertEquals("tel:+966110000000", started?.data?.toString())
    }
}
