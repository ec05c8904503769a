/*
 * Checks that the registration web screen, opened on the home tab's navigation controller, loads
 * an address built from the seed's schema base_url followed by /login?form=registration. The
 * expected base is read from stubs/backend/seed.json, not written into the test, so a change to
 * the seed's base_url needs no change here.
 */
package com.elmerio.features.authentication.registrationWebView

import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The registration web page: the store's own registration form, from the base URL of its schema. */
@RunWith(RobolectricTestRunner::class)
class RegistrationWebViewTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun opensTheStoreRegistrationForm() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.registrationWebViewFragment)
        val fm = activity.supportFragmentManager
        runLooperUntil { shown(fm, RegistrationWebViewFragment::class.java)?.binding != null }
        val webView = shown(fm, RegistrationWebViewFragment::class.java)!!.binding!!.webView
        // The relative path is resolved against the working directory the tests run in.
        val base = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
            .getAsJsonObject("schema").get("base_url").asString
        // lastLoadedUrl is the address the shadow recorded from the screen's load call, so the
        // assertion checks the address alone.
        assertEquals("$base/login?form=registration", shadowOf(webView).lastLoadedUrl)
    }
}
