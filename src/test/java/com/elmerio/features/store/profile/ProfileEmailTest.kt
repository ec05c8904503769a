/*
 * Covers editing the profile's contact details on the screen and through a change screen, all
 * against a local StoreBackend started from an edited seed. One test saves a trimmed e-mail
 * straight from the profile and checks the server's copy. Two tests go through change and send:
 * the profile's link opens the change form, a bad value must raise the given toast, and a good one
 * opens the code screen. There the code is fetched from the server and confirmed. The last test
 * goes back from the code screen and checks that the same change form stays. The fm field is set
 * by change and read by send and the tests, so change must run first.
 */
package com.elmerio.features.store.profile

import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import app.databinding2.ContactFormBinding3
import app.databinding2.ProfileEditBinding
import com.elmerio.StartTest.Companion.homeTab
import com.elmerio.StartTest.Companion.shown
import com.elmerio.features.authentication.verification.VerificationFragment
import com.elmerio.features.store.updateUserInfo.UpdateUserInfoFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import androidx.navigation.fragment.NavHostFragment
import app.util.AppComponent
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.call
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.signInSeededCustomer
import com.elmerio.StartTest.Companion.startAndWaitForMain
import com.elmerio.features.store.picture
import com.elmerio.features.store.startOnSeed
import com.elmerio.utils.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The profile's e-mail, edited on the screen and saved, is what the stand-in then keeps. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileEmailTest {

    /**
     * Stops the server after each test, so every test starts from its own seed.
     */
    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun editedEmailIsKeptByTheStore() {
        // startOnSeed takes an edit of the seed JSON; the first user is given an e-mail so the
        // screen has a known value to wait for.
        startOnSeed { it.getAsJsonArray("users")[0].asJsonObject.addProperty("email", "sara.old@store.example") }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.nav_profile_fragment)
        var profile: ProfileFragment? = null
        runLooperUntil {
            profile = tab.childFragmentManager.fragments.firstOrNull() as? ProfileFragment
            // Waiting for the seeded e-mail shows that the profile has loaded into the form.
            profile?.binding?.emailInput?.text?.toString() == "sara.old@store.example"
        }
        val screen = profile!!.binding!!
        picture(screen.root.rootView, "profile")
        // The radio's label and the name field's hint are compared as one list, so a mismatch
        // shows both values.
        assertEquals(listOf("Male", "First name"), listOf(screen.maleRadio.text.toString(), screen.nameInput.hint.toString()))
        // Passes only when the text begins at or right of the icon's right edge, so the two do not
        // overlap.
        assertTrue("the delete row's word is over its icon", screen.deleteAccountView.run { findViewById<View>(R.id.text_view)!!.left >= findViewById<View>(R.id.delete_icon)!!.right })
        assertTrue("the profile covers the screen under it", screen.root.background != null)

        // Typed with spaces around it: the screen sends it trimmed.
        screen.emailInput.setText("  sara.new@store.example ")
        screen.saveButton.performClick()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        // Each call fetches the profile from the server again, so the poll sees the saved value
        // and not the field's text.
        val stored = { call { component.provideProductRepository().getUserProfile().data?.email } }
        runLooperUntil { stored() == "sara.new@store.example" }
        assertEquals("sara.new@store.example", stored())
    }

    /**
     * Set by change and read by send and the back test; reading it before change runs throws,
     * since it is lateinit.
     */
    private lateinit var fm: FragmentManager

    /**
     * Returns the view if it is an EditText, otherwise searches its children depth first. A child
     * that is neither an EditText nor a ViewGroup fails the cast, and runCatching turns that into
     * null. For a field holding a TextView and an EditText, the TextView gives null and the
     * EditText is returned. If nothing matches, first() throws.
     */
    private fun editText(view: View): EditText =
        if (view is EditText) view
        else (0 until (view as ViewGroup).childCount).asSequence().mapNotNull { runCatching { editText(view.getChildAt(it)) }.getOrNull() }.first()

    /** Signed in, the profile open in the home tab once it shows [loaded]; taps [link] ("Change") and gives the screen it opens. */
    private fun change(loaded: (ProfileEditBinding) -> Boolean, link: (ProfileEditBinding) -> View): ContactFormBinding3 {
        // The SIM country is set before the activity starts, so the app sees it from its first
        // screen.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setSimCountryIso("sa")
        val activity = startAndWaitForMain()
        fm = activity.supportFragmentManager
        signInSeededCustomer()
        homeTab(activity).navigate(R.id.nav_profile_fragment)
        // The profile is found again on each pass; a missing fragment or binding gives null, which
        // is not true, so the wait goes on.
        runLooperUntil { shown(fm, ProfileFragment::class.java)?.binding?.let(loaded) == true }
        link(shown(fm, ProfileFragment::class.java)!!.binding!!).performClick()
        // Elvis binds tighter than the comparison, so a missing screen counts as width 0. Waiting
        // for a positive width means the form has been laid out, not just created.
        runLooperUntil { shown(fm, UpdateUserInfoFragment::class.java)?.binding?.submitButton?.width ?: 0 > 0 }
        return shown(fm, UpdateUserInfoFragment::class.java)!!.binding!!
    }

    /** A [bad] value gets the store's [message] and no code; [good] gets one, sent to [to], and the profile then [shows] it. */
    private fun send(form: ContactFormBinding3, field: View, bad: String, message: String, good: String, to: String, shows: (ProfileEditBinding) -> Boolean) {
        // The picture's name ends in email or phone depending on whether to holds an @.
        picture(form.root.rootView, "change_" + (if ("@" in to) "email" else "phone"))
        editText(field).setText(bad)
        form.submitButton.performClick()
        // Any toast ends the wait; the next line checks that it carries the given message.
        runLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        editText(field).setText(good)
        form.submitButton.performClick()
        // The same width check as in change, here for the code screen's confirm button.
        runLooperUntil { shown(fm, VerificationFragment::class.java)?.binding?.btnConfirm?.width ?: 0 > 0 }
        val code = shown(fm, VerificationFragment::class.java)!!.binding!!
        picture(code.root.rootView, "change_code_" + (if ("@" in to) "email" else "phone"))
        // The code is looked up by to, which in the phone test differs from the typed text.
        code.pinView.setText(StoreBackend.running().sentCode(to))
        code.btnConfirm.performClick()
        runLooperUntil { shown(fm, ProfileFragment::class.java)?.binding?.let(shows) == true }
        // After confirming, the change screen must be gone, not only hidden behind the profile.
        assertNull(shown(fm, UpdateUserInfoFragment::class.java))
    }

    @Test
    fun changedEmailIsVerifiedAndShown() {
        startOnSeed { it.getAsJsonArray("users")[0].asJsonObject.addProperty("email", "sara.old@store.example") }
        // For the e-mail, hintView is the link that opens the change form.
        val form = change({ it.emailInput.text.toString() == "sara.old@store.example" }) { it.hintView }
        // The form is in e-mail mode: only the e-mail field is visible.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(form.emailView.visibility, form.phoneView.visibility))
        send(form, form.emailView, "sara.new.store.example", "The e-mail is not valid", "sara.new@store.example", "sara.new@store.example") {
            it.emailInput.text.toString() == "sara.new@store.example"
        }
    }

    @Test
    fun changedPhoneIsVerifiedAndShown() {
        // The seed is left unchanged; the wait below uses the phone number the seed already gives
        // the customer.
        startOnSeed { }
        // For the phone, errorView is the link that opens the change form.
        val form = change({ it.phoneInput.text.toString() == "500000001" }) { it.errorView }
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(form.emailView.visibility, form.phoneView.visibility))
        send(form, form.phoneView, "12", "The mobile number is not valid", "500000077", "+966500000077") { it.phoneInput.text.toString() == "500000077" }
    }

    @Test
    fun backFromTheCodeShowsTheChangeScreenAgain() {
        startOnSeed { it.getAsJsonArray("users")[0].asJsonObject.addProperty("email", "sara.old@store.example") }
        val form = change({ it.emailInput.text.toString() == "sara.old@store.example" }) { it.hintView }
        editText(form.emailView).setText("sara.new@store.example")
        form.submitButton.performClick()
        runLooperUntil { shown(fm, VerificationFragment::class.java) != null }
        // Back is sent through the activity's dispatcher, the same path a system back press takes.
        shown(fm, VerificationFragment::class.java)!!.requireActivity().onBackPressedDispatcher.onBackPressed()
        // The change screen shows again and stays: the host is kept and the sent code does not open the code screen again.
        runLooperUntil { shown(fm, UpdateUserInfoFragment::class.java)?.binding?.submitButton?.width ?: 0 > 0 }
        // Two seconds of looper time let any delayed navigation run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // The binding being the very object change returned shows the form's view was kept, not
        // rebuilt.
        assertEquals(form, shown(fm, UpdateUserInfoFragment::class.java)?.binding)
        assertNull(shown(fm, VerificationFragment::class.java))
    }
}
