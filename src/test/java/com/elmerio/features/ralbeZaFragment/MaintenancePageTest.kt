package com.elmerio.features.ralbeZaFragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.elmerio.features.store.CatalogSupport
import com.elmerio.StartTest
import com.elmerio.views.MaintenanceView
import com.elmerio.views.widgets.ElmerioButtonView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * While the store's settings say it is closed for maintenance, the tab host shows the maintenance page
 * (MaintenanceView in its maintenance stub) instead of the tabs, and the page's button opens the store's
 * website (the schema's base URL).
 */
@RunWith(RobolectricTestRunner::class)
class MaintenancePageTest {

    @After
    fun stop() = CatalogSupport.stop()

    @Test
    fun closedStoreShowsTheMaintenancePage() {
        val seed = CatalogSupport.startBackend { getAsJsonObject("settings").addProperty("maintenance", true) }
        val activity = StartTest.startAndWaitForMain()
        var page: MaintenanceView? = null
        StartTest.runLooperUntil {
            page = find(activity.window.decorView, MaintenanceView::class.java)
            page?.isShown == true
        }
        assertNotNull("the maintenance page is not shown", page?.takeIf { it.isShown })

        find(page!!, ElmerioButtonView::class.java)!!.binding!!.button.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals(seed.getAsJsonObject("schema").get("base_url").asString, opened?.data.toString())
    }

    private fun <V : View> find(view: View, type: Class<V>): V? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
