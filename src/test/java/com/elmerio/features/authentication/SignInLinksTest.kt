/*
 * Each test starts the main activity against StoreBackend with the SIM country sa and opens the
 * sign-in host. It then clicks through the screens, using await to wait for each one inside that
 * host. editText digs the typed field out of the compound phone input. The backend's record of
 * sent codes lets the registration test enter a code without reading any message.
 */
package com.elmerio.features.authentication

import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.loading.NavigationEvent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.registrationWebView.RegistrationWebViewFragment
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.model.webEvents.ElmerioWebEventWithData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Where the sign-in screens lead on: the form's registration title to the store's registration
 * page (and back once it tells of a finished registration), its social icon to that account's sign-in page, and a new customer's registration to the
 * signup-success sheet.
 */
@RunWith(RobolectricTestRunner::class)
class SignInLinksTest {

    /**
     * Set in start before each test; every helper reads it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        // Gives the phone a SIM country, from which the form picks its country key; the code
        // target +966 used below matches it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        activity = startAndWaitForMain()
        // Hands the activity a NavigationEvent. After it, the sign-in screens are found inside a
        // HostLoginFragment under the nav host.
        activity.handleAction(NavigationEvent)
    }

    @After
    fun stop() = StoreBackend.stop()

    /** The sign-in screen of [type] resumed in the login host, once it is there. */
    private fun <T : Fragment> await(type: Class<T>): T {
        // Looks in the nav host, then its first HostLoginFragment, then for the shown screen of
        // the given type there. A missing step yields null and the wait goes on.
        val find = {
            activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments
                .filterIsInstance<HostLoginFragment>().firstOrNull()?.let { shown(it.childFragmentManager, type) }
        }
        // Waiting for a view means the caller can use the binding at once.
        runLooperUntil { find()?.view != null }
        return find() ?: throw AssertionError("${type.simpleName} did not open")
    }

    /**
     * Searches depth-first for the first EditText. A leaf that isn't one fails the ViewGroup cast,
     * and runCatching drops it. With no EditText anywhere, first() throws at the top level.
     */
    private fun editText(view: View): EditText =
        if (view is EditText) view
        else (0 until (view as ViewGroup).childCount).asSequence().mapNotNull { runCatching { editText(view.getChildAt(it)) }.getOrNull() }.first()

    @Test
    fun registrationTitleOpensTheRegistrationPage() {
        await(LoginFragment::class.java).binding!!.registrationTitle.performClick()
        val page = await(RegistrationWebViewFragment::class.java)
        val webView = shadowOf(page.binding!!.webView)
        // Only the end of the URL is checked, so the base host doesn't matter.
        assertTrue(webView.lastLoadedUrl.endsWith("/login?form=registration"))
        // Once the page tells of a finished registration, the sign-in form shows again.
        (webView.getJavascriptInterface("Android") as ElmerioWebEventWithData).customEventWithData("auth::registration.success", "{}")
        // Coming back to LoginFragment is the check: await fails if the form does not return.
        await(LoginFragment::class.java)
    }

    @Test
    fun socialIconOpensTheProvidersSignInPage() {
        val icon = await(LoginFragment::class.java).binding!!.firstSocialIcon
        // The icon must be shown before it can be tapped.
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        val page = await(LoginBySocialFragment::class.java)
        assertEquals("${AppStyleConfig.baseUrl}auth/social-login/google", shadowOf(page.binding!!.webView).lastLoadedUrl)
    }

    @Test
    fun newCustomersRegistrationShowsSignupSuccess() {
        val login = await(LoginFragment::class.java)
        // A number the backend doesn't know. After the code, it leads to the registration form
        // rather than signing in.
        editText(login.binding!!.phoneInput).setText("500000078")
        login.binding!!.loginButton.performClick()
        val verification = await(VerificationFragment::class.java)
        // Uses the code the backend recorded for the +966 key plus the typed number.
        verification.binding!!.pinView.setText(StoreBackend.running().sentCode("+966500000078"))
        verification.binding!!.btnConfirm.performClick()
        val register = await(RegisterNewUserFragment::class.java)
        register.binding!!.nameField.setText("Lina")
        register.binding!!.messageField.setText("Saleh")
        register.binding!!.submitButton.performClick()
        val fm = activity.supportFragmentManager
        // The success sheet is looked for in the activity's own fragment manager, not in the
        // sign-in host.
        runLooperUntil { shown(fm, SignupSuccessBottomSheetFragment::class.java) != null }
        assertNotNull(shown(fm, SignupSuccessBottomSheetFragment::class.java))
    }
}
