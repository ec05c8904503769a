package com.elmerio.features.authentication

import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.datastore.UserPreferencesRepository
import app.loading.NavigationEvent
import app.util.AppComponent
import app.util.AppStyleConfig
import app.util.StoreSettingsReader
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.LoginModel
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Signing in through the screens as the app opens them: a screen that needs a customer
 * sends NavigationEvent, the activity opens the login host, and its screens talk to the backend
 * stand-in (the seeded customer is Sara, +966 500000001).
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        // A phone with a Saudi SIM: the number field's country picker starts from the SIM's country.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        activity = startAndWaitForMain()
    }

    @After
    fun stop() = StoreBackend.stop()

    private val userDataStore get() = activity.userDataStore

    private fun signedIn() = runBlocking { userDataStore.isLoggedIn().first() }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        .childFragmentManager.fragments.filterIsInstance<HostLoginFragment>().firstOrNull()

    /** The sign-in screen showing in the login host, once it is there. */
    private inline fun <reified T : Fragment> screen(): T? = host()?.let { h ->
        h.childFragmentManager.findFragmentById(R.id.fragmentContainer)?.childFragmentManager?.fragments
            ?.filterIsInstance<T>()?.firstOrNull { it.isResumed }
    }

    private fun <T : Fragment> await(find: () -> T?): T {
        runLooperUntil { find() != null }
        return find() ?: throw AssertionError("the screen did not open")
    }

    private fun editText(view: View): EditText =
        if (view is EditText) view
        else (0 until (view as ViewGroup).childCount).asSequence().mapNotNull { runCatching { editText(view.getChildAt(it)) }.getOrNull() }.first()

    private fun hostOpen() = Navigation.findNavController(activity, R.id.navHostFragment).currentBackStack.value
        .any { it.destination.id == R.id.loginHostFragment }

    /** Opens the login host, enters [phone] and asks for a code; returns the verification screen. */
    private fun askCode(phone: String): VerificationFragment {
        activity.handleAction(NavigationEvent)
        val login = await { screen<LoginFragment>() }
        editText(login.binding!!.phoneInput).setText(phone)
        login.binding!!.loginButton.performClick()
        return await { screen<VerificationFragment>() }
    }

    private fun enterCode(verification: VerificationFragment, code: String) {
        verification.binding!!.pinView.setText(code)
        verification.binding!!.btnConfirm.performClick()
    }

    @Test
    fun seededPhoneAndSentCodeSignIn() {
        // The screens that reload for a customer (loyalty, page info) hear of the sign-in from the activity.
        var announced = false
        activity.supportFragmentManager.setFragmentResultListener("user_login_successful", activity) { _, _ -> announced = true }
        val verification = askCode("500000001")
        // The code screen says where the code went: the store's message with the number in its place.
        assertTrue(verification.binding!!.tvSubWelcome.text.toString().contains("500000001"))
        enterCode(verification, StoreBackend.running().sentCode("+966500000001"))
        runLooperUntil { signedIn() && !hostOpen() }
        assertTrue(signedIn())
        assertEquals("Sara", runBlocking { userDataStore.loginCollectingFlow().first() }?.user?.firstName)
        assertFalse("the login host stayed open", hostOpen())
        assertTrue("the sign-in was not announced", announced)
    }

    @Test
    fun phoneTheStoreRefusesShowsItsMessage() {
        activity.handleAction(NavigationEvent)
        await { screen<LoginFragment>() }.binding!!.loginButton.performClick()
        runLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The phone number is required", ShadowToast.getTextOfLatestToast())
        // The button stops loading and shows its word again, so the customer can try once more.
        val button = screen<LoginFragment>()!!.binding!!.loginButton
        runLooperUntil { button.text.isNotEmpty() }
        assertTrue(button.text.isNotEmpty())
        assertFalse(signedIn())
    }

    @Test
    fun storeListingNoSignInCountryStillAsksForACode() {
        // The store lists no sign-in country: the number field falls back to the SIM's country.
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        (component.settingsManagerProvider.get() as StoreSettingsReader).settings!!.store!!.storeSettings!!.authSettings!!.countries!!.clear()
        val verification = askCode("500000001")
        assertTrue(verification.binding!!.tvSubWelcome.text.toString().contains("500000001"))
    }

    @Test
    fun wrongCodeShowsTheErrorAndKeepsTheCustomerOut() {
        val verification = askCode("500000001")
        val sent = StoreBackend.running().sentCode("+966500000001")
        enterCode(verification, if (sent == "1111") "2222" else "1111")
        val error = verification.binding!!.tvError
        runLooperUntil { error.visibility == View.VISIBLE }
        assertEquals("The code is not valid", error.text.toString())
        assertFalse(signedIn())
    }

    @Test
    fun newPhoneRegistersAndSignsIn() {
        val verification = askCode("500000077")
        enterCode(verification, StoreBackend.running().sentCode("+966500000077"))
        val register = await { screen<RegisterNewUserFragment>() }
        register.binding!!.nameField.setText("Omar")
        register.binding!!.messageField.setText("Haddad")
        register.binding!!.submitButton.performClick()
        runLooperUntil { signedIn() && !hostOpen() }
        val login = runBlocking { userDataStore.loginCollectingFlow().first() }
        assertEquals(LoginModel.Case.Authenticated, login?.case)
        assertEquals("Omar", login?.user?.firstName)
        assertFalse("the login host stayed open", hostOpen())
        // The new customer is welcomed by the signup sheet, its button in the store's word.
        val welcome = await { com.elmerio.StartTest.shown(activity.supportFragmentManager, SignupSuccessBottomSheetFragment::class.java) }.binding!!
        runLooperUntil { welcome.btnContinue.width > 0 }
        assertTrue(welcome.btnContinue.text.toString() == "Continue" && welcome.titleText.bottom <= welcome.btnContinue.top)
    }

    @Test
    fun backFromTheRegistrationFormStaysOnTheCodeScreen() {
        val verification = askCode("500000077")
        enterCode(verification, StoreBackend.running().sentCode("+966500000077"))
        await { screen<RegisterNewUserFragment>() }
        activity.onBackPressedDispatcher.onBackPressed()
        // The code screen's view is made again; its old success does not send the customer on to the form.
        await { screen<VerificationFragment>() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, screen<RegisterNewUserFragment>())
        assertNotNull(screen<VerificationFragment>())
    }
}
