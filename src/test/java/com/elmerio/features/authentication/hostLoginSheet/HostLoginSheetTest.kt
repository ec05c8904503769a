package com.elmerio.features.authentication.hostLoginSheet

import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.telephony.TelephonyManager

/**
 * The sign-in sheet the cart shows a guest: it opens on the sign-in form, and once the customer
 * has signed in with the stand-in it hands back to the cart (its callback) and closes.
 */
@RunWith(RobolectricTestRunner::class)
class HostLoginSheetTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun signingInGoesBackToTheCartAndClosesTheSheet() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        // A phone with a Saudi SIM: the sign-in form's country picker starts from the SIM's country.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        val activity = startAndWaitForMain()
        var wentOn = 0
        val sheet = HostLoginSheetFragment().apply { onLoginSuccess = { wentOn++ } }
        sheet.show(activity.supportFragmentManager, "HostLoginSheetFragment")
        runLooperUntil { sheet.binding != null && sheet.loginNavController.currentDestination != null }
        assertEquals(R.id.loginFragment, sheet.loginNavController.currentDestination!!.id)
        assertEquals(0, wentOn)

        signInSeededCustomer()
        runLooperUntil { wentOn > 0 && !sheet.isAdded }
        assertEquals(1, wentOn)
        assertTrue(!sheet.isAdded)
    }
}
