package com.elmerio.features.store.profile

import android.view.View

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

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun editedEmailIsKeptByTheStore() {
        startOnSeed { it.getAsJsonArray("users")[0].asJsonObject.addProperty("email", "sara.old@store.example") }
        val activity = startAndWaitForMain()
        signInSeededCustomer()
        val tab = NavHostFragment.create(R.xml.additional_navigation)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.navController.navigate(R.id.nav_profile_fragment)
        var profile: ProfileFragment? = null
        runLooperUntil {
            profile = tab.childFragmentManager.fragments.firstOrNull() as? ProfileFragment
            profile?.binding?.emailInput?.text?.toString() == "sara.old@store.example"
        }
        val screen = profile!!.binding!!
        picture(screen.root.rootView, "profile")
        assertEquals(listOf("Male", "First name"), listOf(screen.maleRadio.text.toString(), screen.nameInput.hint.toString()))
        assertTrue("the delete row's word is over its icon", screen.deleteAccountView.run { findViewById<View>(R.id.text_view)!!.left >= findViewById<View>(R.id.delete_icon)!!.right })
        assertTrue("the profile covers the screen under it", screen.root.background != null)

        // Typed with spaces around it: the screen sends it trimmed.
        screen.emailInput.setText("  sara.new@store.example ")
        screen.saveButton.performClick()
        val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
        val stored = { call { component.provideProductRepository().getUserProfile().data?.email } }
        runLooperUntil { stored() == "sara.new@store.example" }
        assertEquals("sara.new@store.example", stored())
    }
}
