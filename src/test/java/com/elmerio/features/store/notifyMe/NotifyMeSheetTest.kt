/*
 * Checks that the notify-me sheet for the sold-out product 104 records the request on the backend.
 * The test starts the app against a local StoreBackend, signs in the seeded customer and opens the
 * sheet by navigating straight to it with the product's id and name. It reads product 104's
 * hasNotify flag through the app's own categories repository once before the tap and again after
 * it. The pass condition is that flag turning true, not anything the sheet shows.
 */
package com.elmerio.features.store.notifyMe

import android.telephony.TelephonyManager
import androidx.core.os.bundleOf
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The sheet opened for the sold-out Hand Grinder, as the tabs open it, asks the stand-in to tell the customer when it is back. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotifyMeSheetTest {

    /**
     * Stops the backend the test started, whether the test passed or failed.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun submittingAsksToBeToldForThatProduct() {
        // start(0) lets the system pick a free port and returns it; the base URL is set before the
        // app starts, so its calls reach this backend.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        // Gives the shadowed TelephonyManager a SIM country of "sa" before the sheet opens.
        shadowOf(activity.getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        val repository = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).provideCategoriesRepository()
        // Blocks for the first value of the product-details flow; null data or a null flag both
        // count as not notified.
        val notified = { runBlocking { repository.getProductDetails(104).first()?.data?.hasNotify } == true }
        // The flag starts false, so a later true can only come from the tap.
        assertEquals(false, notified())

        homeTab(activity).navigate(R.id.notifyMeSheet, bundleOf("product_id" to 104L, "product_name" to "Hand Grinder"))
        // Navigation finishes on the main looper, so this waits until the sheet is shown with its
        // binding set.
        runLooperUntil { shown(activity.supportFragmentManager, NotifyMeSheetFragment::class.java)?.binding != null }
        val sheet = shown(activity.supportFragmentManager, NotifyMeSheetFragment::class.java)!!
        com.elmerio.features.store.picture(sheet.binding!!.root, "notify-sheet")
        assertTrue("the country picker's mark has no size", sheet.binding!!.root.findViewById<android.view.View>(R.id.id_7f0a041b)!!.width > 0)
        assertEquals("Tell me when it is back", sheet.binding!!.signInTitle.text.toString())
        sheet.binding!!.signInButton.performClick()
        // Keeps running the looper until a fresh read of the product returns true, which needs the
        // request to have reached the backend.
        runLooperUntil { notified() }
        assertTrue(notified())
    }
}
