package com.elmerio.features.store.search

import app.datastore.SearchHistoryRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The delete-search-history sheet forgets the stored queries once confirmed (no screen in the build
 * opens it yet, so the test shows it over the started app).
 */
@RunWith(RobolectricTestRunner::class)
class DeleteSearchHistorySheetTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun confirmingClearsTheSearchHistory() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val history = component.authInterceptorLazy.get() as SearchHistoryRepository
        val stored = { var list = emptyList<String>(); Thread { list = runBlocking { history.getSearchHistory() } }.apply { start(); join() }; list }
        val saving = Thread { runBlocking { history.addSearchQuery("kettle"); history.addSearchQuery("beans") } }.apply { start() }
        runLooperUntil { !saving.isAlive }
        assertEquals(listOf("beans", "kettle"), stored())

        AlertDeleteSearchHistorySheetFragment().show(activity.supportFragmentManager, "AlertDeleteSearchHistorySheetFragment")
        runLooperUntil { shown(activity.supportFragmentManager, AlertDeleteSearchHistorySheetFragment::class.java)?.binding != null }
        shown(activity.supportFragmentManager, AlertDeleteSearchHistorySheetFragment::class.java)!!.binding!!.btnConfirm.performClick()
        runLooperUntil { stored().isEmpty() }
        assertEquals(emptyList<String>(), stored())
    }
}
