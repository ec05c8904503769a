/*
 * Checks that a gender picked on the profile screen is saved to a local StoreBackend. The test
 * points the app at the server, signs in the seeded customer and opens the profile in a
 * NavHostFragment laid over the content view. It then switches the radio to male and saves.
 * Finally it polls the stored profile through the repository until the new gender appears.
 */
package com.elmerio.features.store.profile

import androidx.navigation.fragment.NavHostFragment
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.models.User
import com.elmerio.utils.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The profile edit's gender pick: the seeded customer (female) picks male and saves it to the store. */
@RunWith(RobolectricTestRunner::class)
class ProfileGenderTest {

    /**
     * Stops the server after each test.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun pickedGenderIsSaved() {
        // The base URL is set from the port start returns, before the activity starts, so its
        // requests reach this server.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()

        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.nav_profile_fragment)
        var profile: ProfileFragment? = null
        runLooperUntil {
            profile = tab.childFragmentManager.fragments.firstOrNull() as? ProfileFragment
            // The seeded female radio being checked shows that the profile has loaded; the
            // fragment is looked up again on each pass.
            profile?.binding?.femaleRadio?.isChecked == true
        }
        val screen = profile!!.binding!!
        screen.maleRadio.performClick()
        // Saving is asynchronous; the result is awaited on the server below.
        screen.saveButton.performClick()

        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        // Each call asks the server for the profile again, so the poll sees the saved gender and
        // not the radio's state.
        val storedGender = { call { component.provideProductRepository().getUserProfile().data?.gender } }
        runLooperUntil { storedGender() == User.GenderType.Male }
        assertEquals(User.GenderType.Male, storedGender())
    }
}
