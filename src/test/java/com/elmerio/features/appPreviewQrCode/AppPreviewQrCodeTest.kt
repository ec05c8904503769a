package com.elmerio.features.appPreviewQrCode

import androidx.navigation.Navigation
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.R
import com.elmerio.StartTest.Companion.runLooperUntil
import com.elmerio.StartTest.Companion.shown
import com.elmerio.StartTest.Companion.startAndWaitForMain
import features.appPreview.AppPreviewQrCallback
import features.appPreview.AppPreviewAction
import androidx.core.os.bundleOf
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The app preview: a scanned preview code from the store's dashboard is checked by the stand-in,
 * and the store's schema and words are saved before the app starts again on them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppPreviewQrCodeTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun scannedPreviewCodeLoadsTheStore() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        // The app preview's action, as a screen hands it to the activity, opens the code screen.
        activity.supportFragmentManager.setFragmentResult("action", bundleOf("action" to AppPreviewAction))
        runLooperUntil { shown(activity.supportFragmentManager, AppPreviewQrCodeFragment::class.java)?.binding != null }
        val screen = shown(activity.supportFragmentManager, AppPreviewQrCodeFragment::class.java)
        assertNotNull(screen)
        val viewModel = screen!!.viewModel.value
        assertEquals("Preview your store's app", screen.binding!!.titleText.text.toString())
        com.elmerio.features.start.StartSupport.picture(activity.window.decorView, "app-preview")

        // What the camera hands over once it reads the dashboard's code: first a code the store
        // doesn't know (its answer's message is shown), then the dashboard's.
        AppPreviewQrCallback(screen, 1).invoke("https://store.example/preview?code=WRONG1&source=1")
        runLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Unknown preview code", ShadowToast.getTextOfLatestToast())
        assertTrue(!viewModel.completed.value)
        AppPreviewQrCallback(screen, 1).invoke("https://store.example/preview?code=PREVIEW1&source=1")
        runLooperUntil { viewModel.completed.value }

        assertTrue(viewModel.completed.value)
        assertEquals("1", AppStyleConfig.storeId)
        // The words saved are the store's default language's (the seed's languages.default).
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        val home = seed.getAsJsonObject("translations").getAsJsonObject(seed.getAsJsonObject("languages").get("default").asString)
            .getAsJsonObject("blocks").getAsJsonObject("home")
        assertEquals(home.get("display_all").asString,
            runBlocking { viewModel.languageRepository.cachedLanguageWords().first() }.blocks.home["display_all"])
        // The app starts again on the previewed store: the splash opens the main graph anew.
        val nav = Navigation.findNavController(activity, R.id.navHostFragment)
        runLooperUntil { nav.currentBackStack.value.none { it.destination.id == R.id.appPreviewQrCodeFragment } &&
            nav.currentBackStack.value.any { it.destination.id == R.id.main_navigation } }
        assertTrue(nav.currentBackStack.value.none { it.destination.id == R.id.appPreviewQrCodeFragment })
        assertTrue(nav.currentBackStack.value.any { it.destination.id == R.id.main_navigation })
    }
}
