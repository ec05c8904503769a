package com.elmerio.features.store.settings

import android.view.View
import com.elmerio.R
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.store.CatalogSupport
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import loading.LoadingLanguages
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URI

/** A screen made before the store's words were stored shows the stored words once it binds. */
@RunWith(RobolectricTestRunner::class)
class StoredWordsTest {

    @After
    fun stop() = StoreBackend.stop()

    /** Points the stand-in at a copy of its seed whose profile title is [profile] in each language, and whose wish list title is empty. */
    private fun seedWithProfileWord(profile: String) {
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        seed.getAsJsonObject("translations").entrySet().forEach {
            it.value.asJsonObject.getAsJsonObject("common").getAsJsonObject("titles").apply { addProperty("profile", profile); addProperty("wishlist", "") }
        }
        System.setProperty("backend.seed", File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }.path)
    }

    @Test
    fun accountRowsShowTheWordsStoredAfterTheTabWasMade() {
        seedWithProfileWord("Old profile")
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val stored = { runBlocking { activity.viewModel.languageWordsDataStore.cachedLanguageWords().first() }.common.titles["profile"] }
        runLooperUntil { stored() == "Old profile" }
        // The account tab is made with the words stored now.
        CatalogSupport.openTab(activity, R.id.additional_navigation)
        val settings = { shown(activity.supportFragmentManager, SettingsFragment::class.java) }
        runLooperUntil { settings()?.rows?.isNotEmpty() == true }
        val made = settings()!!
        // The store's words change; the activity loads them, as the splash has it do on each start.
        seedWithProfileWord("Profile page")
        StoreBackend.start(URI(AppStyleConfig.baseUrl).port)
        activity.handleAction(LoadingLanguages)
        runLooperUntil { stored() == "Profile page" }
        // The visitor signs in from the tab's login card; the same screen shows the customer's rows.
        made.binding!!.loginView.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, LoginFragment::class.java) != null }
        signInSeededCustomer()
        runLooperUntil { settings()?.binding?.loginView?.visibility == View.GONE }
        assertSame(made, settings())
        assertEquals(listOf("Orders", "Profile page", "wishlist"), made.rows.take(3).map { it.first })
    }
}
