/*
 * Opens the page screen on the home tab with page_id "1" and an empty title argument. It then
 * waits on the looper until the title view shows the page title sent by the server. The second
 * test starts the server through startOnSeed with is_page_feedback_enabled set to false in the
 * seed's settings.
 */
package com.elmerio.features.store.pageInfo

import androidx.core.os.bundleOf
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.startOnSeed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store's "About us" page, opened from the home tab as the home page opens it, shows its title. */
@RunWith(RobolectricTestRunner::class)
class PageInfoFragmentTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun showsTheSeededPage() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.pageInfoFragment, bundleOf("arg_title" to "", "page_id" to "1"))
        // Re-finds the fragment on every call, so it yields null until the screen is shown.
        val title = { shown(activity.supportFragmentManager, PageInfoFragment::class.java)?.binding?.titleView?.text?.toString() }
        runLooperUntil { title() == "About us" }
        assertEquals("About us", title())
    }

    @Test
    fun pageFeedbackOffShowsNoCommentField() {
        startOnSeed { it.getAsJsonObject("settings").addProperty("is_page_feedback_enabled", false) }
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.pageInfoFragment, bundleOf("arg_title" to "", "page_id" to "1"))
        val binding = { shown(activity.supportFragmentManager, PageInfoFragment::class.java)?.binding }
        runLooperUntil { binding()?.titleView?.text?.toString() == "About us" }
        // isShown is false when the cell or any ancestor is not visible or the cell is detached,
        // so any of those states passes.
        assertFalse(binding()!!.commentCell.isShown)
    }
}
