/*
 * Opens the signup success sheet on the home tab's navigation controller, then replaces its
 * onContinueClick with a flag. The test clicks continue and checks three things: the callback ran,
 * the sheet left the activity's fragment manager, and the tab is back on homeFragment. The
 * callback is assigned after the sheet is found and before the click, so it replaces whatever the
 * sheet was given.
 */
package com.elmerio.features.authentication.singupSuccessDialog

import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sheet shown after signing up: its continue button runs the callback handed to it and closes it, back to the tab's screen. */
@RunWith(RobolectricTestRunner::class)
class SignupSuccessSheetTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun continueClosesTheSheet() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = homeTab(activity)
        tab.navigate(R.id.signupSuccessBottomSheetFragment)
        val fm = activity.supportFragmentManager
        runLooperUntil { shown(fm, SignupSuccessBottomSheetFragment::class.java) != null }
        val sheet = shown(fm, SignupSuccessBottomSheetFragment::class.java)
        assertNotNull(sheet)
        var continued = false
        sheet!!.onContinueClick = { continued = true }
        sheet.binding!!.btnContinue.performClick()
        // This is checked straight after performClick, without running the looper, so the callback
        // must run within the click itself. Only the sheet's removal is awaited.
        assertTrue("the continue callback did not run", continued)
        runLooperUntil { shown(fm, SignupSuccessBottomSheetFragment::class.java) == null }
        assertNull(shown(fm, SignupSuccessBottomSheetFragment::class.java))
        // The tab's own controller is read, so this shows that closing the sheet left the home
        // destination it was opened over on top.
        assertEquals(R.id.homeFragment, tab.currentDestination?.id)
    }
}
