/*
 * Checks two profile flows against a local StoreBackend: a first name edited and saved on the
 * profile screen, and an account removed from the delete sheet. Each test sets the app's base URL
 * to the server's port, starts the main activity, signs in the seeded customer and puts a
 * NavHostFragment for the additional graph over the content view. The test then polls the looper
 * until the screen or the server reaches the expected state. Stored values are read back through
 * the repository or a raw HTTP request, not from the screen.
 */
package com.elmerio.features.store.profile

import java.net.URL
import java.net.HttpURLConnection
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import kotlinx.coroutines.flow.first
import com.elmerio.features.store.profile.subControllers.btnSheetDelete
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.StartTest
import app.datastore.UserPreferencesRepository
import androidx.navigation.fragment.NavHostFragment
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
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

    /**
     * Stops the server after each test, so every test starts its own.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun profileSavesAChangedName() {
        // The base URL is set from the port start returns, before the activity starts, so the
        // app's requests reach this server.
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()

        val tab = NavHostFragment.create(R.xml.additional_navigation)
        // commitNow attaches the host at once; the next line needs its navController, which exists
        // only after the fragment is created.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.nav_profile_fragment)
        var profile: ProfileFragment? = null
        runLooperUntil {
            profile = tab.childFragmentManager.fragments.firstOrNull() as? ProfileFragment
            // The profile is the host's first child fragment, and it is looked up again on every
            // pass. The first name matching the seed shows that the profile has loaded, not only
            // that the view exists.
            profile?.binding?.firstNameInput?.text?.toString() == "Sara"
        }
        val screen = profile!!.binding!!
        assertEquals("Ali", screen.lastNameInput.text.toString())

        screen.firstNameInput.setText("Salma")
        // Saving is asynchronous, so the click alone proves nothing; the server is polled below.
        screen.saveButton.performClick()

        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        // Each call fetches the profile afresh from the server, so the check sees what was saved
        // rather than what the screen holds.
        val storedName = { call { component.provideProductRepository().getUserProfile().data?.firstName } }
        runLooperUntil { storedName() == "Salma" }
        assertEquals("Salma", storedName())
    }

    @Test
    fun deleteSheetDeletesTheAccountAndLogsOut() {
        // The port is kept because the end of the test calls the server directly.
        val port = StoreBackend.start(0)
        AppStyleConfig.baseUrl = "http://127.0.0.1:$port/store/v1/"
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val users = component.userDataStoreProvider.get() as UserPreferencesRepository
        // The token is read before the delete, so that after the delete the same token can be
        // tried against the server.
        val token = runBlocking { users.loginTokenFlow().first() }!!

        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.deleteAccountSheetFragment)
        var sheet: DeleteAccountSheetFragment? = null
        // The sheet is opened straight from the graph; the wait ends once it is shown and its
        // binding is inflated.
        runLooperUntil { sheet = StartTest.shown(tab.childFragmentManager, DeleteAccountSheetFragment::class.java); sheet?.binding != null }
        sheet!!.binding!!.btnSheetDelete.performClick()

        // The wait ends when the stored login state turns to logged out.
        runLooperUntil { runBlocking { !users.isLoggedIn().first() } }
        assertFalse(runBlocking { users.isLoggedIn().first() })
        // The stand-in no longer knows the customer the old token stood for.
        val known = URL("http://127.0.0.1:$port/store/v1/auth/user").openConnection() as HttpURLConnection
        known.setRequestProperty("Authorization", "Bearer $token")
        // Reading responseCode sends the request; any status other than 200 passes.
        assertNotEquals(200, known.responseCode)
    }
}
