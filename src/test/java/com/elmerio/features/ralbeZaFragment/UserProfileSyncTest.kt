package com.elmerio.features.ralbeZaFragment

import android.os.Bundle
import android.telephony.TelephonyManager
import app.datastore.UserPreferencesRepository
import app.remote.AuthRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber.ForceUpdateMobileNumberSheetFragment
import com.elmerio.models.AuthModel
import com.elmerio.utils.AppConfig
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tab host fetches the signed-in customer's profile and syncs it (trackers, Sift); a customer
 * with no usable mobile number is asked for one by the force-update-mobile sheet.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileSyncTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun customerWithoutPhoneIsAskedForOne() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        // The sheet's phone field takes its country from the SIM, as the force-update-mobile sheet's own test sets it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        val activity = startAndWaitForMain()
        // The seed's e-mail customer, who has no phone, signs in by a code sent to the e-mail.
        call {
            val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
            val auth = component.provideProductRepository()
            val email = AuthModel(AuthModel.TabType.Email, email = "omar@store.example")
            auth.authService.sendVerification("email", AuthRepository.buildAuthParams(email, null))
            email.code = StoreBackend.running().sentCode(email.email)
            (component.userDataStoreProvider.get() as UserPreferencesRepository).saveLogin(auth.verifyCode(email).first()!!)
        }
        // The sign-in tells the tab host, as the sign-in screens do when they close.
        activity.supportFragmentManager.setFragmentResult("login_actions", Bundle(0))
        val fm = activity.supportFragmentManager
        runLooperUntil { shown(fm, ForceUpdateMobileNumberSheetFragment::class.java) != null }
        assertNotNull(shown(fm, ForceUpdateMobileNumberSheetFragment::class.java))
    }

    @Test
    fun customerWithPhoneIsSyncedAndNotAsked() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        activity.supportFragmentManager.setFragmentResult("login_actions", Bundle(0))
        val fm = activity.supportFragmentManager
        // The profile reached the trackers: OneSignal knows the customer by the id.
        runLooperUntil { OneSignal.User.externalId == "1" }
        assertEquals("1", OneSignal.User.externalId)
        val until = System.currentTimeMillis() + 2_000
        runLooperUntil { System.currentTimeMillis() > until }
        assertNull(shown(fm, ForceUpdateMobileNumberSheetFragment::class.java))
    }
}
