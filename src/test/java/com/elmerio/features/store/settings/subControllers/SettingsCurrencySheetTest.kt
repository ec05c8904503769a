package com.elmerio.features.store.settings.subControllers

import androidx.core.view.children
import app.datastore.DataStoreManager
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lists.SingleLineAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings currency sheet lists the store's currencies (the stand-in's schema); the one tapped
 * closes the sheet and is kept as the app's currency.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsCurrencySheetTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun aChosenCurrencyIsKept() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val sheet = SettingsCurrencySheetFragment()
        sheet.show(activity.supportFragmentManager, "SettingsCurrencySheetFragment")
        val list = { sheet.binding?.list }
        runLooperUntil { (list()?.adapter as? SingleLineAdapter)?.items?.size == 2 && list()!!.childCount == 2 }
        assertEquals(listOf("SAR", "USD"), (list()!!.adapter as SingleLineAdapter).items)
        assertTrue("the currencies are over the title", sheet.binding!!.title.bottom <= list()!!.top)
        assertEquals("SAR", sheet.currencyDataStore.sarFlowB.value)

        list()!!.children.first { (it as android.widget.TextView).text.toString() == "USD" }.performClick()
        val stored = { runBlocking { sheet.currencyDataStore.dataStoreManager.observeValue(DataStoreManager.currentCurrency, "").first() } }
        runLooperUntil { stored() == "USD" && sheet.currencyDataStore.sarFlowB.value == "USD" && !sheet.isAdded }
        assertEquals("USD", stored())
        assertEquals("USD", sheet.currencyDataStore.sarFlowB.value)
    }
}
