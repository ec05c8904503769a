package com.elmerio.features.store.settings

import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import app.datastore.DataStoreManager
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.settings.subControllers.SettingsCurrencySheetFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings tab's currency row opens the store's currencies; the one picked is kept. */
@RunWith(RobolectricTestRunner::class)
class SettingsCurrencyRowTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun currencyRowOpensTheSheetAndThePickIsKept() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var settings: SettingsFragment? = null
        runLooperUntil {
            settings = tab.childFragmentManager.fragments.firstOrNull() as? SettingsFragment
            settings?.binding?.recyclerView?.children?.any { (it as TextView).text == "Currency" } == true
        }
        settings!!.binding!!.recyclerView.children.map { it as TextView }.first { it.text == "Currency" }.performClick()

        var sheet: SettingsCurrencySheetFragment? = null
        runLooperUntil {
            sheet = settings!!.childFragmentManager.findFragmentByTag("SettingsCurrencySheetFragment") as? SettingsCurrencySheetFragment
            (sheet?.binding?.list?.childCount ?: 0) == 2
        }
        sheet!!.binding!!.list.children.first { (it as TextView).text.toString() == "USD" }.performClick()
        val stored = { runBlocking { sheet!!.currencyDataStore.dataStoreManager.observeValue(DataStoreManager.currentCurrency, "").first() } }
        runLooperUntil { stored() == "USD" }
        assertEquals("USD", stored())
    }
}
