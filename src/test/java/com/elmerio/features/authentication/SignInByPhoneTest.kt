/*
 * Runs phone sign-in through the repository and view models, with no screen. First the customer is
 * registered straight through authService. Then LoginViewModel asks for a code,
 * VerificationViewModel checks the code the backend recorded for the number, and the login it
 * answers is saved. awaitMain pumps the main looper until each view model's value appears, and the
 * whole test runs inside runBlocking so the suspending service calls can be made directly.
 */
package com.elmerio.features.authentication

import app.datastore.UserPreferencesRepository
import app.remote.AuthRepository
import app.util.AppComponent
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.features.authentication.login.LoginViewModel
import com.elmerio.features.authentication.verification.VerificationViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.utils.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import verification.VerificationSuccess

/**
 * Sign-in by phone against the backend stand-in, through the app's component, repository and view
 * models: the number asks for a code, the code sent to it verifies, and the login answered is kept.
 */
@RunWith(RobolectricTestRunner::class)
class SignInByPhoneTest {

    @After
    fun stop() = StoreBackend.stop()

    private fun <T> awaitMain(value: () -> T?): T {
        runLooperUntil { value() != null }
        // Reads the value once more after the wait, so a value that never came fails here instead
        // of returning null.
        return value() ?: throw AssertionError("no answer in time")
    }

    @Test
    fun phoneThenSentCodeSignsTheCustomerIn() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val authRepository = component.provideProductRepository()
        val phone = AuthModel(phoneNum = "501234567")
        // Builds the key under which the backend files sent codes: a plus sign, the digits of the
        // country key, then the mobile number.
        val target = "+" + phone.countryKey.filter { it.isDigit() } + phone.mobile
        // A customer already registered with this number.
        authRepository.authService.sendVerification("mobile", AuthRepository.buildAuthParams(phone, null))
        // Registering needs the code just sent by sendVerification, so that call must come first.
        authRepository.authService.register(hashMapOf("country_code" to phone.countryCode, "country_key" to phone.countryKey, "phone" to phone.mobile,
            "code" to StoreBackend.running().sentCode(target), "first_name" to "Sara"))

        val login = LoginViewModel(authRepository)
        login.sendVerificationCode(phone)
        awaitMain { login.codeSent.value }

        val verification = VerificationViewModel(authRepository, component.analyticsEvents())
        // Read after the view model's own send, so it is the latest code recorded for the number.
        phone.code = StoreBackend.running().sentCode(target)
        verification.sendVerificationCode(phone, sendCode = true)
        // Waits until the UI actions hold a VerificationSuccess, then takes its login.
        val signedIn = awaitMain { (verification.uiActions.value as? VerificationSuccess)?.loginModel }
        assertEquals(LoginModel.Case.Authenticated, signedIn.case)
        assertNotNull(signedIn.token)

        val userDataStore = component.userDataStoreProvider.get() as UserPreferencesRepository
        // Saving the login is what makes isLoggedIn report true.
        userDataStore.saveLogin(signedIn)
        assertTrue(userDataStore.isLoggedIn().first())
    }
}
