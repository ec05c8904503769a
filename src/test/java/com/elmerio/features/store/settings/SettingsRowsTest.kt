/*
 * Covers two routes into the account tab. tapRow mounts the account graph directly and clicks a
 * row once that row has a bound view. The link test taps the first about item from the seed file
 * and expects the started intent to carry that item's url. The login test opens the tab from the
 * tab bar and signs in through the login card. It then expects the card to be GONE on the same
 * settings screen.
 */
package com.elmerio.features.store.settings

import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.store.CatalogSupport
import com.elmerio.features.mainActivity.MainActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The account tab's rows: the store's contact links open, and the visitor's login card goes once the
 * visitor signs in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {

    /**
     * Stops the server started in each test, so the next test starts its own.
     */
    @After
    fun stop() = StoreBackend.stop()

    /** Opens the account tab and taps its row titled [title], once the row is there. */
    private fun tapRow(activity: MainActivity, title: String) {
        // commitNow attaches the host synchronously, so its child fragments can be read right
        // away.
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        val settings = { tab.childFragmentManager.fragments.firstOrNull() as? SettingsFragment }
        // Waits for the title in the data first; a bound row view may come later.
        runLooperUntil { settings()?.rows?.any { it.first == title } == true }
        val list = settings()!!.binding!!.recyclerView
        // Rows still arriving (the store's pages) move it, so the list is scrolled to it until it shows.
        val row = { list.children.map { it as TextView }.firstOrNull { it.text == title } }
        // The index is looked up again on each pass; if the title is not in rows yet, indexOfFirst
        // gives -1.
        runLooperUntil { list.scrollToPosition(settings()!!.rows.indexOfFirst { it.first == title }); row() != null }
        row()!!.performClick()
    }

    @Test
    fun contactLinkRowOpensTheLink() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        // The first item of the first about group: its name is the row title, and its url is what
        // the tap should open.
        val link = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
            .getAsJsonArray("about")[0].asJsonObject.getAsJsonArray("items")[0].asJsonObject
        tapRow(activity, link.get("name").asString)
        // If no activity was started, nextStartedActivity is null, the compared value is null, and
        // the assertion fails.
        assertEquals(link.get("url").asString, shadowOf(activity).nextStartedActivity?.data?.toString())
    }

    @Test
    fun loginCardGoesOnceTheVisitorSignsIn() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        // The SIM country is set before the activity starts, so anything read at startup sees
        // "sa".
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        val activity = startAndWaitForMain()
        // The tab bar's account tab, whose screen is the settings list.
        CatalogSupport.openTab(activity, R.id.additional_navigation)
        val settings = { shown(activity.supportFragmentManager, SettingsFragment::class.java) }
        // A non-empty list means the screen has loaded and its binding, login card included, is
        // there.
        runLooperUntil { settings()?.rows?.isNotEmpty() == true }
        settings()!!.binding!!.loginView.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, LoginFragment::class.java) != null }
        signInSeededCustomer()
        // A Profile row is taken as the sign-in having reached this list before the card is
        // checked.
        runLooperUntil { settings()?.rows?.any { it.first == "Profile" } == true }
        assertEquals(View.GONE, settings()!!.binding!!.loginView.visibility)
    }
}
