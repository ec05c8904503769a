/*
 * Starts a menu-theme store whose seed gets one intro page, then checks that the app passes
 * through the intro and ends on VeldeVoFragment, not RalbeZaFragment. A lifecycle callback,
 * registered on the activity's fragment manager and its child managers (the true argument), notes
 * the intro when it resumes and taps its skip button. The test then waits for the menu host to
 * show.
 */
package com.elmerio.features.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elmerio.features.start.StartSupport
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.StartTest.Companion.startMenuThemeBackend
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.veldeVoFragment.VeldeVoFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A menu theme's store with intro images: splash, then the intro, whose skip lands on the menu theme's host. */
@RunWith(RobolectricTestRunner::class)
class IntroMenuThemeTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun skippingTheIntroOfAMenuStoreOpensTheMenuHost() {
        // The lambda edits the seed before the backend serves it. intro_images is a list of pages,
        // and each page is a list of items, so this seed has a single page.
        startMenuThemeBackend { seed ->
            seed.getAsJsonObject("schema").add("intro_images", JsonParser.parseString(
                """[[{"type":"medium_image","image":"https://cdn.store.example/i1.png"}]]"""))
        }

        var introShown = false
        // The callbacks are registered in the start lambda, so they are already in place when the
        // intro resumes during start-up.
        val activity = startAndWaitForMain { started ->
            started.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    if (f !is IntroFragment) return
                    introShown = true
                    // The click is posted, so it runs after onFragmentResumed has returned rather
                    // than inside the fragment manager's callback.
                    f.requireView().post { f.binding!!.btnSkip.performClick() }
                }
            }, true)
        }
        val fm = activity.supportFragmentManager
        runLooperUntil { shown(fm, VeldeVoFragment::class.java) != null }
        assertTrue("the intro was not shown", introShown)
        assertNotNull("the menu theme's host is not shown", shown(fm, VeldeVoFragment::class.java))
        // Only one host may be shown. Finding RalbeZaFragment as well would mean the store theme's
        // host was opened too.
        assertNull(shown(fm, RalbeZaFragment::class.java))
    }
}
