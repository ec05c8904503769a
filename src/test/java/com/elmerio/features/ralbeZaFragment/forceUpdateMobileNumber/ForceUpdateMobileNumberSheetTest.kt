/*
 * Opens the force-update-mobile sheet by navigation for a signed-in customer. It checks the
 * sheet's words and that its parts are stacked top to bottom, types a local number and submits it.
 * It then fills the pin with the code the backend recorded for the full international number and
 * waits for the sheet to close. Last, it reads the profile back to confirm that the number was
 * saved.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber

import android.telephony.TelephonyManager
import android.view.View
import app.util.AppComponent
import app.util.AppStyleConfig
import android.view.ViewGroup
import android.widget.EditText
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.utils.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elmerio.features.store.picture

/** The sheet that makes a customer give a mobile number: a code goes to the number, and with it the number is saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ForceUpdateMobileNumberSheetTest {

    @After
    fun stop() = StoreBackend.stop()

    /**
     * The first EditText is found depth first. A leaf that is not a ViewGroup throws on the cast,
     * and a group with no EditText throws from first(). runCatching turns both into null for child
     * branches, while at the top level the exception propagates.
     */
    private fun editText(view: View): EditText =
        if (view is EditText) view
        else (0 until (view as ViewGroup).childCount).asSequence().mapNotNull { runCatching { editText(view.getChildAt(it)) }.getOrNull() }.first()

    @Test
    fun codeSentToTheNumberSavesIt() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        // The SIM country is set before the sheet is created, so the phone field starts with that
        // country.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        // The test navigates straight to the sheet, not through the profile check that would
        // otherwise open it.
        homeTab(activity).navigate(R.id.forceUpdateMobileNumberSheetFragment)
        val fm = activity.supportFragmentManager
        runLooperUntil { shown(fm, ForceUpdateMobileNumberSheetFragment::class.java)?.binding != null }
        val binding = shown(fm, ForceUpdateMobileNumberSheetFragment::class.java)!!.binding!!
        // A width greater than zero means layout has run, so the picture and the edge comparisons
        // below use real positions.
        runLooperUntil { binding.phoneField.width > 0 }
        picture(binding.root, "force_update_mobile")
        // Message, number and button one under the other, each with the store's word.
        assertEquals("OK", binding.submitButton.text)
        assertEquals("Add your mobile number to go on", binding.caption.text.toString())
        // Edges are compared in pixels, and equal edges pass, so touching views still count as
        // stacked.
        assertTrue(binding.caption.bottom <= binding.phoneField.top && binding.phoneField.bottom <= binding.submitButton.top)
        editText(binding.phoneField).setText("500000099")
        binding.submitButton.performClick()
        runLooperUntil { binding.pinView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.pinView.visibility)
        // Filling the pin submits it.
        binding.pinView.setText(StoreBackend.running().sentCode("+966500000099"))
        runLooperUntil { shown(fm, ForceUpdateMobileNumberSheetFragment::class.java) == null }
        assertNull(shown(fm, ForceUpdateMobileNumberSheetFragment::class.java))
        val auth = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).provideProductRepository()
        // The profile stores the number as a Long holding only the local digits, without the
        // prefix.
        assertEquals(500000099L, call { auth.getUserProfile() }.data?.phone?.number)
    }
}
