package com.elmerio

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.datastore.UserPreferencesRepository
import app.util.AppComponent
import com.elmerio.models.AuthModel
import com.elmerio.utils.AppConfig
import app.remote.AuthRepository
import androidx.navigation.Navigation
import app.deeplink.parseDeepLink
import app.util.AppStyleConfig
import backend.StoreBackend
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.start.StartSupport
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.features.store.homePage.HomePageFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import android.widget.ImageButton
import com.elmerio.models.DeepLinking
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The program's start: the launcher activity from the manifest hosts the splash screen, which loads
 * the store (schema, settings, words) from the backend stand-in and opens the main graph. On a first launch the splash applies
 * the store's language first, which recreates the activity; the test follows the newest one.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun stop() = StoreBackend.stop()

    @Test
    fun launcherLoadsTheStoreAndOpensMain() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain()
        assertEquals("Demo Store", activity.settingsManager.settings?.store?.name)
        // The store's words for the app's language (on a first launch the store's default language)
        // come from the stand-in's seed; the activity loads them once the splash has the settings.
        val lang = runBlocking { activity.viewModel.currentLangShared.currentLangFlow.first().isoCode }
        val seedWords = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
            .getAsJsonObject("translations").getAsJsonObject(lang).getAsJsonObject("common").getAsJsonObject("elements")
        val storedWord = { runBlocking { activity.viewModel.languageWordsDataStore.cachedLanguageWords().first() }.common.elements["add_to_cart"] }
        runLooperUntil { storedWord() == seedWords.get("add_to_cart").asString }
        assertEquals(seedWords.get("add_to_cart").asString, storedWord())
        val nav = Navigation.findNavController(activity, R.id.navHostFragment)
        assertTrue("the splash did not open main_navigation",
            nav.currentBackStack.value.any { it.destination.id == R.id.main_navigation })
    }

    @Test
    fun productLinkIsParsedAndHandedToTheScreens() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example.com/en/p-1234"))
        val expected = DeepLinking(type = DeepLinking.DeepLinkType.ProductDetails, decodeId = "p-1234",
            idType = DeepLinking.DeepLinkIdType.BeginLetter)
        var handed: DeepLinking? = null
        val activity = startAndWaitForMain(link) { started ->
            started.supportFragmentManager.setFragmentResultListener("deep_linking", started) { _, result ->
                handed = result.getParcelable("deep_linking")
            }
        }
        runLooperUntil { handed != null }
        assertEquals(expected, activity.parseDeepLink(link))
        assertEquals(expected, handed)
    }

    /** Back from a cold start on a product link: the home shows the sections that came while it had no view. */
    @Test
    fun backFromAProductLinkShowsTheHomeSections() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example.com/en/p-103")))
        runLooperUntil { shown(activity.supportFragmentManager, ProductDetailsFragment::class.java)?.binding != null }
        val toolbar = shown(activity.supportFragmentManager, RalbeZaFragment::class.java)!!.binding!!.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val sections = { shown(activity.supportFragmentManager, HomePageFragment::class.java)?.binding?.recyclerView?.adapter?.itemCount ?: 0 }
        runLooperUntil { sections() > 0 }
        assertTrue("the home shows no sections", sections() > 0)
    }

    @Test
    fun blogLinkOpensTheBlogsScreenInTheShownTab() {
        AppStyleConfig.baseUrl = "http://127.0.0.1:${StoreBackend.start(0)}/store/v1/"
        val activity = startAndWaitForMain(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example.com/blog")))
        runLooperUntil { shown(activity.supportFragmentManager, BlogsFragment::class.java) != null }
        assertEquals(R.id.blogsFragment, homeTab(activity).currentDestination?.id)
    }

    companion object {
        /**
         * Starts the stand-in on a copy of its seed whose schema names the menu theme, after [edit]
         * has changed the copy further, and points the app at it; returns the copy.
         */
        fun startMenuThemeBackend(edit: (com.google.gson.JsonObject) -> Unit = {}): com.google.gson.JsonObject =
            StartSupport.startOnSeed { it.getAsJsonObject("schema").addProperty("theme_type", "menu"); edit(it) }

        /**
         * Starts the launcher activity (with [intent], if given) and runs the main looper until the
         * newest one shows main_navigation (30 s at most); [onCreated] sees each activity created.
         */
        fun startAndWaitForMain(intent: Intent? = null, onCreated: (MainActivity) -> Unit = {}): MainActivity {
            var newest: MainActivity? = null
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, state: Bundle?) {
                    if (activity is MainActivity) { newest = activity; onCreated(activity) }
                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val reachedMain = {
                val current = newest!!
                !current.isDestroyed && current.supportFragmentManager.findFragmentById(R.id.navHostFragment) != null &&
                    Navigation.findNavController(current, R.id.navHostFragment).currentBackStack.value
                        .any { it.destination.id == R.id.main_navigation }
            }
            runLooperUntil(reachedMain)
            return newest!!
        }

        /** Runs the main looper (and lets the stand-in's answers arrive) until [done], 30 s at most. */
        fun runLooperUntil(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }

        /**
         * Runs the main looper until the started app has kept its first cart (the tab host makes it at start, before a
         * person could act); returns its id.
         */
        fun keptCartId(): Long {
            val carts = ((RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent).cartDataStoreProvider.get() as app.datastore.CartRepository
            runLooperUntil { call { carts.cartItemsFlow().first() } != 0L }
            return call { carts.cartItemsFlow().first() }
        }

        /**
         * Signs the seeded customer in through the auth repository (code sent, the stand-in's code verified, login
         * kept), off the main thread while the main looper runs, so that the data store's writes can finish.
         */
        fun signInSeededCustomer() {
            val signing = Thread {
                runBlocking {
                    val component = (RuntimeEnvironment.getApplication() as AppConfig).generatedComponent() as AppComponent
                    val auth = component.provideProductRepository()
                    val phone = AuthModel(phoneNum = "500000001")
                    auth.authService.sendVerification("mobile", AuthRepository.buildAuthParams(phone, null))
                    phone.code = StoreBackend.running().sentCode("+" + phone.countryKey.filter { it.isDigit() } + phone.mobile)
                    val login = auth.verifyCode(phone).first()!!
                    (component.userDataStoreProvider.get() as UserPreferencesRepository).saveLogin(login)
                }
            }.apply { start() }
            runLooperUntil { !signing.isAlive }
        }

        /** Runs [block] and fails if any thread raised an uncaught exception meanwhile. */
        fun raisesNothing(block: () -> Unit) {
            val raised = mutableListOf<Throwable>()
            val before = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> raised.add(e) }
            try { block() } finally { Thread.setDefaultUncaughtExceptionHandler(before) }
            assertEquals(listOf<Throwable>(), raised)
        }

        /** Runs [block] off the main thread while the main looper runs (the app's calls answer on it); its result. */
        fun <T> call(block: suspend () -> T): T {
            var result: T? = null
            val thread = Thread { result = runBlocking { block() } }.apply { start() }
            runLooperUntil { !thread.isAlive }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        /** The home tab's navigation; if no tab shows the home graph, it is entered on the activity's. */
        fun homeTab(activity: MainActivity): NavController {
            hosts(activity.supportFragmentManager).firstOrNull { it.navController.graph.id == R.id.home_navigation }?.let { return it.navController }
            val nav = Navigation.findNavController(activity, R.id.navHostFragment)
            if (nav.graph.findNode(R.id.home_navigation) == null) nav.graph.addDestination(nav.navInflater.inflate(R.xml.home_navigation))
            if (nav.currentDestination?.parent?.id != R.id.home_navigation) nav.navigate(R.id.home_navigation)
            runLooperUntil { nav.currentDestination?.parent?.id == R.id.home_navigation }
            return nav
        }

        private fun hosts(fm: FragmentManager): List<NavHostFragment> =
            fm.fragments.flatMap { (if (it is NavHostFragment) listOf(it) else emptyList()) + hosts(it.childFragmentManager) }

        /** The resumed screen of [type] anywhere under [fm]. */
        fun <F : Fragment> shown(fm: FragmentManager, type: Class<F>): F? =
            fm.fragments.filterIsInstance(type).lastOrNull { it.isResumed }
                ?: fm.fragments.firstNotNullOfOrNull { shown(it.childFragmentManager, type) }
    }
}
