/*
 * Drives the running app through sign-in, sign-out and the account sheets against StoreBackend.
 * Each test starts with startOn, whose block may edit the seed JSON first. Sheets are found with
 * shown in the activity's fragment manager and are awaited until a button has width, so pictures
 * and clicks act on laid-out views. Cart checks read CartRepository's cartFlow through call and
 * compare cart ids across a sign-out or sign-in to see which cart the app keeps. signOut and
 * openSignOutSheet share the path from the account tab's Sign out row to its sheet.
 */
package com.elmerio.features.authentication

import com.elmerio.features.start.StartSupport.picture
import com.elmerio.features.store.CatalogSupport
import androidx.navigation.Navigation
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.call
import app.datastore.CartRepository
import app.util.AppComponent
import com.elmerio.utils.AppConfig
import org.junit.Assert.assertNotEquals
import org.robolectric.shadows.ShadowToast
import com.elmerio.bases.RefusalMessageTest.Companion.startOn
import com.elmerio.bases.RefusalMessageTest.Companion.tapAccountRow
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.verification.VerificationFragment
import android.widget.EditText
import androidx.core.view.descendants
import com.elmerio.features.authentication.logoutDialog.LogoutConfirmationBottomSheetFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.cart.CartTab
import com.elmerio.features.store.cart.addProductToKeptCart
import app.util.AppStyleConfig
import java.net.HttpURLConnection
import java.net.URL
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.features.store.profile.ProfileFragment
import com.elmerio.features.store.profile.subControllers.DeleteAccountSheetFragment
import com.elmerio.features.store.profile.subControllers.btnCancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import backend.StoreBackend

/** The sign-in form on a phone with no SIM, and signing out from the account tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SignInOutTest {

    /**
     * Stops the backend after every test.
     */
    @After
    fun stop() = StoreBackend.stop()

    /** Signs out from the account tab's row and its sheet. */
    private fun signOut(activity: MainActivity) {
        // Kept outside the wait's lambda, so the sheet last found there can be used after the
        // wait.
        var sheet: LogoutConfirmationBottomSheetFragment? = null
        tapAccountRow(activity, "Sign out")
        // The elvis binds before the comparison, so a missing sheet or binding counts as width 0.
        // The wait goes on until the sheet is laid out.
        runLooperUntil { sheet = shown(activity.supportFragmentManager, LogoutConfirmationBottomSheetFragment::class.java); sheet?.binding?.secondText?.width ?: 0 > 0 }
        // The sheet draws in its own dialog window, so the picture is taken of that window rather
        // than the activity's.
        picture(sheet!!.dialog!!.window!!.decorView, "exit_dialog")
        assertEquals("Sign out", sheet!!.binding!!.secondText.text.toString())
        // secondText is the sign-out choice; the tests built on openSignOutSheet tap firstText to
        // stay signed in.
        sheet!!.binding!!.secondText.performClick()
    }

    @Test
    fun signInFormOpensOnAPhoneWithNoSim() {
        // The store takes any country, which the form finds from the phone: Robolectric's has no SIM country.
        val activity = startOn { seed ->
            seed.getAsJsonObject("settings").getAsJsonObject("store").getAsJsonObject("settings").getAsJsonObject("auth")
                .add("countries", com.google.gson.JsonParser.parseString("[\"all\"]"))
        }
        // The additional tab holds the settings screen, whose loginView opens the sign-in form.
        CatalogSupport.openTab(activity, R.id.additional_navigation)
        runLooperUntil { shown(activity.supportFragmentManager, SettingsFragment::class.java)?.binding != null }
        shown(activity.supportFragmentManager, SettingsFragment::class.java)!!.binding!!.loginView.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, LoginFragment::class.java) != null }
        val login = shown(activity.supportFragmentManager, LoginFragment::class.java)!!
        // With no SIM country and every country allowed by the seed, the form shows +966.
        assertEquals("+966", login.binding!!.phoneInput.countryKey)
        // Waits for layout, so the picture shows the button drawn.
        runLooperUntil { login.binding!!.loginButton.width > 0 }
        picture(activity.window.decorView, "login_form")
        // A number the store does not know yet goes on, with the code sent to it, to the registration form.
        login.binding!!.phoneInput.descendants.filterIsInstance<EditText>().first().setText("500000077")
        login.binding!!.loginButton.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, VerificationFragment::class.java)?.binding != null }
        val verification = shown(activity.supportFragmentManager, VerificationFragment::class.java)!!
        picture(activity.window.decorView, "verification")
        // The seed's words: the number's field's checkbox and the code screen's button carry them.
        assertEquals("Keep me signed in", login.binding!!.signInCheckBox.text.toString())
        assertEquals("Confirm", verification.binding!!.btnConfirm.text)
        // Uses the backend's record of the code sent to +966 plus the typed number.
        verification.binding!!.pinView.setText(StoreBackend.running().sentCode("+966500000077"))
        verification.binding!!.btnConfirm.performClick()
        // Waits until the registration form's submit button is laid out.
        runLooperUntil { shown(activity.supportFragmentManager, RegisterNewUserFragment::class.java)?.binding?.submitButton?.width ?: 0 > 0 }
        picture(activity.window.decorView, "register_form")
        val register = shown(activity.supportFragmentManager, RegisterNewUserFragment::class.java)!!.binding!!
        // Hints are CharSequences, so they are turned into strings before comparing. The e-mail
        // hint sits on the EditText inside emailView.
        assertEquals(listOf("First name", "E-mail"), listOf(register.nameField.hint, register.emailView.descendants.filterIsInstance<EditText>().first().hint).map { it.toString() })
    }

    @Test
    fun signOutFromTheAccountTabLandsOnTheTabs() {
        // An empty block leaves the seed as it is.
        val activity = startOn {}
        signInSeededCustomer()
        // The sign-in hands the kept cart to the customer; the sign-out keeps its id.
        activity.supportFragmentManager.setFragmentResult("login_actions", android.os.Bundle(0))
        val carts = ((activity.application as AppConfig).generatedComponent() as AppComponent).cartDataStoreProvider.get() as CartRepository
        runLooperUntil { call { carts.cartFlow().first() }?.isAssign == true }
        // The customer's cart id, compared with the guest's cart id further down.
        val kept = call { carts.cartFlow().first() }!!.cartId
        signOut(activity)
        val nav = Navigation.findNavController(activity, R.id.navHostFragment)
        // Both the home destination and the tab host must be up before the checks.
        runLooperUntil { nav.currentDestination?.id == R.id.menuHome && shown(activity.supportFragmentManager, RalbeZaFragment::class.java) != null }
        assertEquals(R.id.menuHome, nav.currentDestination?.id)
        // The back stack is exactly the start graph, the main graph and home, with no sign-in
        // screen left in it.
        assertEquals(listOf(R.id.start_navigation, R.id.main_navigation, R.id.menuHome), nav.currentBackStack.value.map { it.destination.id })
        assertFalse(runBlocking { activity.userDataStore.isLoggedIn().first() })
        // The guest's ask for that cart is sent to a cart of its own, and no refusal shows.
        runLooperUntil { call { carts.cartFlow().first() }?.cartId != kept }
        // Pumps the looper for two more seconds, so a late answer or toast can land before the
        // checks below.
        val settled = System.currentTimeMillis() + 2000
        runLooperUntil { System.currentTimeMillis() > settled }
        // After the settling time, the guest's cart is still a different cart from the kept one.
        assertNotEquals(kept, call { carts.cartFlow().first() }!!.cartId)
        // A null latest toast means no toast was shown at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    /** Signed in, the account tab's sign-out row opens the sign-out sheet over the sign-in host. */
    private fun openSignOutSheet(): Pair<MainActivity, LogoutConfirmationBottomSheetFragment> {
        // Signs in right after starting, so the account tab offers Sign out. The sheet is awaited
        // but not tapped.
        val activity = startOn {}
        signInSeededCustomer()
        tapAccountRow(activity, "Sign out")
        var sheet: LogoutConfirmationBottomSheetFragment? = null
        // Waits until firstText, the stay-signed-in choice, is laid out.
        runLooperUntil { sheet = shown(activity.supportFragmentManager, LogoutConfirmationBottomSheetFragment::class.java); sheet?.binding?.firstText?.width ?: 0 > 0 }
        return activity to sheet!!
    }

    @Test
    fun stayingSignedInClosesTheSignOutSheetAndTheSignInHost() {
        val (activity, sheet) = openSignOutSheet()
        // Taps the choice that keeps the customer signed in.
        sheet.binding!!.firstText.performClick()
        // Back on the account tab, signed in, with neither the sheet nor the sign-in form left.
        runLooperUntil { shown(activity.supportFragmentManager, HostLoginFragment::class.java) == null && shown(activity.supportFragmentManager, SettingsFragment::class.java) != null }
        assertEquals(null, shown(activity.supportFragmentManager, HostLoginFragment::class.java))
        assertTrue(shown(activity.supportFragmentManager, SettingsFragment::class.java) != null)
        assertTrue(runBlocking { activity.userDataStore.isLoggedIn().first() })
    }

    @Test
    fun backOnTheSignOutSheetClosesItAndTheSignInHost() {
        val (activity, sheet) = openSignOutSheet()
        // The system back cancels the sheet, as a touch outside it does.
        sheet.dialog!!.onBackPressed()
        val settings = { shown(activity.supportFragmentManager, SettingsFragment::class.java) }
        // A Sign out row still listed shows the customer stayed signed in. Each row pairs a title
        // with more data, and only the title is checked.
        runLooperUntil { shown(activity.supportFragmentManager, HostLoginFragment::class.java) == null && settings()?.rows?.any { it.first.startsWith("Sign out") } == true }
        assertEquals(null, shown(activity.supportFragmentManager, HostLoginFragment::class.java))
        assertTrue(settings()!!.rows.any { it.first.startsWith("Sign out") })
    }

    @Test
    fun signingInAgainAfterASignOutCarriesTheGuestsProductToTheCustomersCart() {
        // Sets a SIM country for the sign-in form used later, so the code target +966500000001
        // matches the number the form sends.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager::class.java)).setSimCountryIso("sa")
        val activity = startOn {}
        signInSeededCustomer()
        // Starts the cart assignment the same way as signOutFromTheAccountTabLandsOnTheTabs.
        activity.supportFragmentManager.setFragmentResult("login_actions", android.os.Bundle(0))
        val carts = ((activity.application as AppConfig).generatedComponent() as AppComponent).cartDataStoreProvider.get() as CartRepository
        runLooperUntil { call { carts.cartFlow().first() }?.isAssign == true }
        // Adds product 102 to the kept cart. The returned value is compared with cart ids later,
        // as the customer's cart.
        val customers = addProductToKeptCart(102)
        // The customer's cart tab lists the capsules: one product counted.
        CartTab(activity)
        // Waits for the cart's count to reach one product.
        runLooperUntil { call { carts.cartFlow().first() }?.count == 1 }
        signOut(activity)
        // The guest is sent (303) to an empty cart of its own (the cart tab's badge shows no count), and adds the kettle to it.
        val badge = { shown(activity.supportFragmentManager, RalbeZaFragment::class.java)?.binding?.bottomNavigation?.getBadge(2131363129) }
        // The wait ends when the cart differs from the customer's and its badge is hidden.
        runLooperUntil { call { carts.cartFlow().first() }?.cartId != customers && badge()?.isVisible == false }
        picture(activity.window.decorView, "tabs_after_303")
        // If the check fails, the message carries the badge's number.
        assertFalse("the badge shows ${badge()?.number}", badge()!!.isVisible)
        // Product 103 goes into the guest's cart.
        addProductToKeptCart(103)
        // Signed in again on the account tab's sign-in form.
        CatalogSupport.openTab(activity, R.id.additional_navigation)
        // Waits until the settings screen shows its sign-in entry.
        runLooperUntil { shown(activity.supportFragmentManager, SettingsFragment::class.java)?.binding?.loginView?.isShown == true }
        shown(activity.supportFragmentManager, SettingsFragment::class.java)!!.binding!!.loginView.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, LoginFragment::class.java)?.binding != null }
        val login = shown(activity.supportFragmentManager, LoginFragment::class.java)!!.binding!!
        // The number is typed without a key; the form adds +966 from the SIM country.
        login.phoneInput.descendants.filterIsInstance<EditText>().first().setText("500000001")
        login.loginButton.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, VerificationFragment::class.java)?.binding != null }
        val verification = shown(activity.supportFragmentManager, VerificationFragment::class.java)!!.binding!!
        verification.pinView.setText(StoreBackend.running().sentCode("+966500000001"))
        verification.btnConfirm.performClick()
        // The tab host coming back marks the end of the sign-in.
        runLooperUntil { shown(activity.supportFragmentManager, RalbeZaFragment::class.java)?.binding != null }
        // The cart tab shows the customer's capsules and the guest's kettle, in a cart the stand-in keeps for the customer.
        val tab = CartTab(activity)
        // Collects the titles of the product rows bound right now. Only laid-out children count,
        // and other kinds of holder are skipped.
        val names = { tab.screen?.binding?.recyclerView?.let { list -> (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) } }
            .orEmpty().filterIsInstance<app.cart.product.ProductOptionsViewHolder>().map { it.binding.titleText.text.toString() }.toSet() }
        // Waits until two distinct titles are bound, since the rows arrive as the list lays out.
        runLooperUntil { names().size == 2 }
        picture(activity.window.decorView, "cart_after_second_sign_in")
        assertEquals(setOf("Espresso Capsules", "Pour-over Kettle"), names())
        // The tab bar's badge counts the merged cart, not the guest's.
        runLooperUntil { badge()?.number == 2 }
        assertEquals(2, badge()?.number)
        val kept = call { carts.cartFlow().first() }!!.cartId
        // Asked for directly, the kept cart id answers 303, the status the app treats as a moved
        // cart.
        assertEquals(303, call { (URL("${AppStyleConfig.baseUrl}cart/$kept").openConnection() as HttpURLConnection).responseCode })
    }

    @Test
    fun deleteAccountSheetCancelKeepsTheAccount() {
        val activity = startOn {}
        signInSeededCustomer()
        // The account tab's Profile row opens ProfileFragment.
        tapAccountRow(activity, "Profile")
        runLooperUntil { shown(activity.supportFragmentManager, ProfileFragment::class.java)?.binding != null }
        shown(activity.supportFragmentManager, ProfileFragment::class.java)!!.binding!!.deleteAccountView.performClick()
        var sheet: DeleteAccountSheetFragment? = null
        // Uses the same elvis-guarded wait as signOut, here on the Cancel button's width.
        runLooperUntil { sheet = shown(activity.supportFragmentManager, DeleteAccountSheetFragment::class.java); sheet?.binding?.btnCancel?.width ?: 0 > 0 }
        picture(sheet!!.dialog!!.window!!.decorView, "delete_account")
        assertEquals("Cancel", sheet!!.binding!!.btnCancel.text.toString())
        // The profile's picture and its camera mark, which open the image picker, have a size to tap.
        val header = shown(activity.supportFragmentManager, ProfileFragment::class.java)!!.binding!!
        // Both header views must have a width, which a tap needs.
        assertTrue(header.iconView.width > 0 && header.avatarImage.width > 0)
        sheet!!.binding!!.btnCancel.performClick()
        runLooperUntil { shown(activity.supportFragmentManager, DeleteAccountSheetFragment::class.java) == null }
        // The customer is still logged in after Cancel.
        assertTrue(runBlocking { activity.userDataStore.isLoggedIn().first() })
    }
}
