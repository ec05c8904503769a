/*
 * Drives the social sign-in screen against a local store backend. Each test starts the backend,
 * points the app's base URL at it, and opens the screen on the home tab's navigation controller,
 * passing the page address as url_page. It then plays the page's part by calling the web view's
 * registered "Android" JavaScript interface directly with a named event and its JSON details. One
 * test checks that the authorized event's token is saved in the user preferences and that the
 * screen closes. The other checks that an error event's message is shown as a toast.
 */
package com.elmerio.features.authentication.loginBySocial

import androidx.core.os.bundleOf
import app.datastore.UserPreferencesRepository
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.model.webEvents.ElmerioWebEventWithData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Social sign-in: the store's social page opens in the web view; the token it posts once the
 * customer is authorized becomes the app's login, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBySocialTest {

    /**
     * Stops the backend after each test, so every test starts its own server.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun authorizedTokenSignsTheCustomerIn() {
        // start(0) returns the port the backend is listening on. The base URL is set before the
        // activity starts, so the app's calls go to that port.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val page = "https://store.example/auth/social/google"
        homeTab(activity).navigate(R.id.loginBySocialFragment, bundleOf("url_page" to page))
        val fm = activity.supportFragmentManager
        // The screen is added after the navigate call returns. Waiting for its binding means the
        // web view exists before its shadow is taken.
        runLooperUntil { shown(fm, LoginBySocialFragment::class.java)?.binding != null }
        val screen = shown(fm, LoginBySocialFragment::class.java)!!
        val webView = shadowOf(screen.binding!!.webView)
        assertEquals(page, webView.lastLoadedUrl)

        // What the page posts through its "Android" bridge once the customer is authorized.
        (webView.getJavascriptInterface("Android") as ElmerioWebEventWithData)
            .customEventWithData("mobile::social-authorized", """{"details":{"token":"social-token-1"}}""")
        // The repository is read from the screen itself, so the test checks the same preferences
        // the screen wrote to.
        val users = screen.userPreferencesRepository
        val stored = { runBlocking { users.loginTokenFlow().first() } }
        // Both conditions are checked in one wait: the token is stored and the screen has left.
        // Waiting on only one of them could end before the other happens.
        runLooperUntil { stored() == "social-token-1" && shown(fm, LoginBySocialFragment::class.java) == null }
        assertEquals("social-token-1", stored())
        assertNull(shown(fm, LoginBySocialFragment::class.java))
    }

    @Test
    fun errorThePagePostsIsShown() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        homeTab(activity).navigate(R.id.loginBySocialFragment, bundleOf("url_page" to "https://store.example/auth/social/google"))
        val fm = activity.supportFragmentManager
        runLooperUntil { shown(fm, LoginBySocialFragment::class.java)?.binding != null }
        val webView = shadowOf(shown(fm, LoginBySocialFragment::class.java)!!.binding!!.webView)
        (webView.getJavascriptInterface("Android") as ElmerioWebEventWithData)
            .customEventWithData("mobile::social-error-message", """{"details":{"message":"Account not linked"}}""")
        // The toast may appear only after queued work has run, so the test waits for its text
        // instead of reading it straight after the bridge call.
        runLooperUntil { ShadowToast.getTextOfLatestToast() == "Account not linked" }
        assertEquals("Account not linked", ShadowToast.getTextOfLatestToast())
    }
}
