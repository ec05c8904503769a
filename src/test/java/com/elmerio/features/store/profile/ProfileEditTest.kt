package com.elmerio.features.store.profile

import androidx.navigation.fragment.NavHostFragment
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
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
 * The profile as the account tab opens it, for the seeded customer (Sara Ali): it shows her names,
 * and a changed first name saved from the screen is what the stand-in then holds.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun profileSavesAChangedName() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()

        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.nav_profile_fragment)
        var profile: ProfileFragment? = null
        runLooperUntil {
            profile = tab.childFragmentManager.fragments.firstOrNull() as? ProfileFragment
            profile?.binding?.firstNameInput?.text?.toString() == "Sara"
        }
        val screen = profile!!.binding!!
        assertEquals("Ali", screen.lastNameInput.text.toString())

        screen.firstNameInput.setText("Salma")
        screen.saveButton.performClick()

        var stored: String? = null
        val storedName = {
            val reading = Thread {
                val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
                stored = runBlocking { component.provideProductRepository().getUserProfile().data?.firstName }
            }.apply { start() }
            runLooperUntil { !reading.isAlive }
            stored
        }
        runLooperUntil { storedName() == "Salma" }
        assertEquals("Salma", stored)
    }
}
