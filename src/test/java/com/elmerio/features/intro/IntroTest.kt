/*
 * Seeds a store with two intro pages and starts the app with a lifecycle callback that acts on the
 * intro as soon as it resumes. Inside one posted block the callback records the adapter's page
 * count, the first page view, and whether skip was visible with the text Skip, then clicks skip.
 * The assertions after start read these captured values, because the intro is gone by then. Last,
 * the test checks that the intro graph has left the navigation back stack and that the home page
 * shows.
 */
package com.elmerio.features.intro

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation
import app.intro2.IntroImageView
import com.elmerio.features.start.StartSupport
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.homePage.HomePageFragment
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A store with intro images: the splash opens the intro, which pages the images; skipping it opens
 * the main graph with the home tab, and the intro leaves the back stack.
 */
@RunWith(RobolectricTestRunner::class)
class IntroTest {

    @After
    fun stop() = StartSupport.stop()

    @Test
    fun introShowsTheStoreImagesAndSkipLeadsHome() {
        StartSupport.startOnSeed { seed -> seed.getAsJsonObject("schema").add("intro_images", JsonParser.parseString(
            """[[{"type":"medium_image","image":"https://cdn.store.example/i1.png"}],
                [{"type":"medium_image","image":"https://cdn.store.example/i2.png"}]]""")) }

        // -1 and null mark values the callback never set. If the callback did not run, pages stays
        // -1, which is not 2, and the checks below fail.
        var pages = -1
        var firstPage: View? = null
        var skipShown = false
        val activity = startAndWaitForMain { started ->
            started.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    if (f !is IntroFragment) return
                    // Posted, so the reads run after the resume callback returns and the list has
                    // had a turn of the main looper.
                    f.requireView().post {
                        val binding = f.binding!!
                        pages = binding.itemList.adapter!!.itemCount
                        firstPage = binding.itemList.getChildAt(0)
                        // Pending bindings are run first, so the skip button's visibility and text
                        // are the bound values when they are read.
                        binding.executePendingBindings()
                        skipShown = binding.btnSkip.visibility == View.VISIBLE && binding.btnSkip.text.toString() == "Skip"
                        binding.btnSkip.performClick()
                    }
                }
            }, true)
        }

        // Two pages, one for each inner list in the seed's intro_images.
        assertEquals(2, pages)
        assertTrue(firstPage is IntroImageView)
        assertTrue(skipShown)
        val nav = Navigation.findNavController(activity, R.id.navHostFragment)
        // The back stack is checked right after start, without waiting. The home page is then
        // awaited on its own.
        assertFalse(nav.currentBackStack.value.any { it.destination.id == R.id.intro_navigation })
        runLooperUntil { shown(activity.supportFragmentManager, HomePageFragment::class.java) != null }
        assertNotNull(shown(activity.supportFragmentManager, HomePageFragment::class.java))
    }
}
